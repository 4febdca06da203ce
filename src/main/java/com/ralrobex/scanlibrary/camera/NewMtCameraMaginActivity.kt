/*
 * Runs a CameraX capture screen. onCreate wires the buttons, the brightness and zoom seek bars,
 * and two ViewModel observers, and the helper objects it creates receive this activity. The camera
 * starts only once all three permissions are granted, either at once in onCreate or after the
 * answer to request code 10. hasGetPermission is persisted in shared preferences and records that
 * the request has already been made once. Because of it, a later launch that still lacks
 * permissions shows a toast and closes instead of asking again. Each onResume refreshes the album
 * button thumbnail from the app pictures folder.
 */
package com.ralrobex.scanlibrary.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Toast

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import com.guiyaqiu.outlinemaster.R

import utils.CameraHelper
import utils.FileListUtils
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import appbase.BaseCompatActivity

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import dialog.LoadingDialog

import viewmodel.CameraViewModel

import app.privacy.PreferenceProperty
import android.content.Context

import lists.ListUtils

import utils.PathUtils

import imageoptions.ThumbnailOptions

import clickhandlers.FlashClickListener

import app.camera.CameraStartTask
import app.camera.MtCameraErrorToastLambda
import app.camera.LandscapeResponseLambda
import cameratasks.LightZoomListener
import cameratasks.LinearZoomListener
import app.camera.MtCameraFunctionObserver
import app.camera.MtCameraLandscapeObserver

import listeners.BackClickListener
import listeners.CaptureClickListener
import app.listeners.CompressClickListener
import app.listeners.StateToggleClickListener

/**
 * 自定义CameraX相机主界面
 */
class NewMtCameraMaginActivity : BaseCompatActivity() {
    companion object {
        @JvmField
        val CAMERA_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    /**
     * This is assigned near the end of onCreate even on the paths that call finish(), because
     * finish() does not stop onCreate from running. So onDestroy finds it initialized.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var helper: CameraHelper
    var photoViewButton:ImageButton? = null
    var viewModel: CameraViewModel? = null
    var loadingDialog: LoadingDialog? = null
    var linearZoomBar:SeekBar? = null
    var lightZoomBar:SeekBar? = null
    var previewView:PreviewView? = null
    var focusImageView: FocusImageView? = null
    var imageCapture: ImageCapture? = null
    var camera: CameraControl? = null
    var cameraInfo: CameraInfo? = null
    var flashMode = 2
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    // 是否获取打开相机权限
    private var hasGetPermission: Boolean by PreferenceProperty("ISHASCAMERAPERMISS", false)

    var lastImagePath = ""

    /**
     * 开启相机预览
     */
    @SuppressLint("LongLogTag")
    fun startCamera() {
        // Obtaining the provider is asynchronous. CameraStartTask runs on the main thread once the
        // future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        val startTask = CameraStartTask(cameraProviderFuture,this)
        cameraProviderFuture.addListener(startTask, ContextCompat.getMainExecutor(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mt_camera_layout)
        // This must come before the first read of hasGetPermission, which happens in the
        // permission check further down onCreate.
        PreferenceProperty.preference = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        this.loadingDialog = LoadingDialog(this,R.style.dialog) //loading加载框
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        // Both observers are bound to this activity's lifecycle, so they stop receiving values
        // once it is destroyed.
        viewModel?.errorLiveData?.observe(this,MtCameraFunctionObserver(MtCameraErrorToastLambda(this)))
        viewModel?.landscapeLiveData?.observe(this,MtCameraLandscapeObserver(LandscapeResponseLambda(this)))

        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        findViewById<View>(R.id.back)?.setOnClickListener(BackClickListener(this, 1))

        // 拍照
        findViewById<ImageButton>(R.id.camera_capture_button).setOnClickListener(CaptureClickListener(this, 2))
        // 切换摄像头
        findViewById<ImageButton>(R.id.camera_switch_button).setOnClickListener(StateToggleClickListener(this, 2))

        // 闪光灯
        findViewById<ImageButton>(R.id.flash_switch_button).setOnClickListener(FlashClickListener(this, 1))

        this.linearZoomBar = findViewById(R.id.linear_zoom)
        this.lightZoomBar = findViewById(R.id.light_zoom)
        this.previewView = findViewById(R.id.viewFinder)
        // 亮度
        this.lightZoomBar?.setOnSeekBarChangeListener(LightZoomListener(this))
        // 焦距
        this.linearZoomBar?.setOnSeekBarChangeListener(LinearZoomListener(this))
        // The zoom bar starts at 0, and the brightness bar is set separately below to match the
        // window brightness.
        linearZoomBar?.progress = 0


        val layout = window.attributes
        // Window brightness is set to half, and the light bar is then given (0.5 * 255).toInt() =
        // 127, the same level on a 0..255 scale.
        layout.screenBrightness = 0.5.toFloat()
        window.attributes = layout

        lightZoomBar?.progress = (0.5 * 255).toInt()
        focusImageView = findViewById(R.id.focus_view)

        // 判断是否获取有权限
        if (hasAllPermissions()) {
            startCamera()
        } else if (!hasGetPermission) {
            // The request code 10 here must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 10)
        } else {
            Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
            finish()
        }
        this.cameraExecutor = Executors.newSingleThreadExecutor()

        this.helper = CameraHelper(this)
        this.photoViewButton = findViewById(R.id.photo_view_button)
        // 相册
        this.photoViewButton?.setOnClickListener(CompressClickListener(this, 2))
    }



    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The flag is stored after any answer, including a denial. From then on, onCreate no
        // longer asks again but takes the toast-and-finish branch.
        if (requestCode == 10) {
            hasGetPermission = true

            if (hasAllPermissions()) {
                startCamera()
            } else {
                Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * 判断权限
     */
    fun hasAllPermissions() : Boolean {
        // This is true only when every entry is granted. A single missing permission makes it
        // false.
        val permission = CAMERA_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(baseContext,it) == PackageManager.PERMISSION_GRANTED
        }
        return permission
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onResume() {
        super.onResume()
        val path = PathUtils.getExternalAppPicturesPath()
        val fileList = FileListUtils.getFilePaths(path)
        // Any file in the app pictures folder is chosen through ListUtils.elementAt with index -1.
        // An empty folder falls back to the camera_ic_photo drawable.
        val request = if (fileList.isNotEmpty()) {
            Glide.with(this).load(ListUtils.elementAt(fileList, -1))
        } else {
            Glide.with(this).load(R.drawable.camera_ic_photo)
        }
        // Both branches share the thumbnail options and the album button as target. The button
        // must have been found in onCreate, because the non-null assertion throws otherwise.
        request.apply(ThumbnailOptions.create())
            .into(this.photoViewButton!!)
    }
}
