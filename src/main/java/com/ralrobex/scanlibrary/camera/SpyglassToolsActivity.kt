/*
 * Runs a CameraX screen that previews, zooms and captures photos, then sends each saved photo
 * either to PicStyleActivity or to a CameraViewModel call chosen by viewFromType. onCreate reads
 * the launch extras and sets up the window. It wires the buttons to listener classes that receive
 * this activity. It then starts the camera at once if a stored flag says permission was granted,
 * or else after the permission tip dialog and request. startCamera hands camera setup to
 * SpyglassStartTask, and takePhoto writes a file whose saving is handled by ImageSaveCallback,
 * which compresses it and routes the result.
 */
package com.ralrobex.scanlibrary.camera

import android.Manifest.permission
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import com.ralrobex.scanlibrary.img.PicStyleActivity
import com.guiyaqiu.outlinemaster.R
import compress.ImageCompressUtils
import dialog.PermissionTipDialog
import handlers.FlashSwitchClickListener
import handlers.PhotoViewClickListener
import imageoptions.ThumbnailOptions
import app.listeners.FinishActivityClickListener
import app.listeners.PolicyLinkClickListener
import app.listeners.PrivacyLinkClickListener
import lists.ListUtils
import permissions.PermissionHelper
import app.privacy.PreferenceProperty
import utils.FileListUtils
import scan.ScanHelper
import app.camera.SpyglassPermissionCallback
import app.camera.SpyglassInitTask
import app.camera.SpyglassStartTask
import spyglass.ZoomSeekBarListener
import stats.EventReporter
import utils.PathUtils
import utils.ToastUtils
import viewmodel.CameraViewModel
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Description:相机放大镜
 */
class SpyglassToolsActivity : BaseActivity() {

    lateinit var bitmap: Bitmap
    /**
     * Created in onCreate; ImageSaveCallback reaches it only through safe calls, so a null model
     * skips recognition silently.
     */
    var recognizeViewModel: CameraViewModel? = null
    lateinit var scanHelper: ScanHelper
    /**
     * Comes from the viewFromType extra, default 0; ImageSaveCallback opens PicStyleActivity for
     * 9, matches the listed codes to specific calls and sends any other value to recognizeText.
     */
    var viewFromType = 0
    /**
     * Comes from the scan_status extra; when true, startCamera also shows a toast and runs
     * SpyglassInitTask 2000 ms later.
     */
    var scanStatus: Boolean = false


    /**
     * takePhoto returns without capturing while this is null.
     */
    var imageCapture: ImageCapture? = null
    var camera: CameraControl? = null

    var cameraInfo: CameraInfo? = null
    var focusView: FocusImageView? = null
    var autoFocusEnabled = true
    var zoomProgress = 0
    var flashMode = ImageCapture.FLASH_MODE_OFF
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    var photoButton: ImageButton? = null
    var zoomSeekBar: SeekBar? = null
    var previewView: PreviewView? = null

    /** The frame of the analysed preview, made on the first frame, and that frame's rotation. */
    var bitmapBuffer: Bitmap? = null
    var rotationDegrees = 0
    val converter = YuvToRgbConverter()


    /**
     * Both flags are stored in the shared preferences that onCreate assigns to
     * PreferenceProperty.preference before it first reads them.
     */
    var hasGetPermission by PreferenceProperty("ISHASCAMERAPERMISS", false)
    /**
     * When true, onCreate shows a toast and finishes before any view is set up.
     */
    var hasRefusePermission by PreferenceProperty("ISREFUSECAMERAPERMISS", false)

    /**
     * 开始相机
     */
    fun startCamera() {

        // getInstance returns a future; the listener runs on the main thread once it completes, so
        // the camera binds after startCamera has returned.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(SpyglassStartTask(cameraProviderFuture, this), ContextCompat.getMainExecutor(
            this))

        if (scanStatus) {
            Toast.makeText(this, "请对准开始扫描中", Toast.LENGTH_SHORT).show()
            // Handler() with no looper argument posts to the calling thread's looper, so
            // SpyglassInitTask runs there 2000 ms after the toast.
            Handler().postDelayed(SpyglassInitTask(this), 2000)
        }

    }

    /**
     * 拍照
     */
    fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Create time stamped file name.
        val path = this.getExternalFilesDir(null)?.absolutePath
        //输出文件
        val file = File(path, "${System.currentTimeMillis()}.png")
        // The name is the current time in milliseconds, so a file with the same name is deleted
        // and recreated empty before CameraX writes into it.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        //输出选项，用于捕获ImageCapture要写入的新图像
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        // Setup image capture listener which is triggered after photo has
        // been taken

        //将图像捕获到文件中
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(
            this), ImageSaveCallback(file, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spyglass_tools_layout)
        PreferenceProperty.preference = getSharedPreferences(packageName,
            Context.MODE_PRIVATE)
        // Created before the early return below, so onDestroy's shutdown always finds this
        // lateinit initialised.
        cameraExecutor = Executors.newSingleThreadExecutor()
        scanHelper = ScanHelper(this)

        if (hasRefusePermission) {
            Toast.makeText(this, "用户拒绝权限申请，请到设置里打开相关权限", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        requiredPermissions = arrayOf(permission.WRITE_EXTERNAL_STORAGE,
            permission.READ_EXTERNAL_STORAGE,
            permission.CAMERA)

        viewFromType = intent.getIntExtra("viewFromType", 0)
        // The current value false is the default when the extra is absent.
        scanStatus = intent.getBooleanExtra("scan_status", scanStatus)
        intent.getBooleanExtra("isBlowUp", scanStatus)
        // Scoped to this activity through ViewModelProvider, so the same model is returned across
        // configuration changes.
        recognizeViewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        recognizeViewModel?.setApiKeys("YOUR_API_KEY",
            "YOUR_SECRET_KEY")

        //设置状态栏相关
        /** 透明状态栏  */
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Lays the content out under the status bar, which is then painted transparent so the
        // preview shows behind it.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        /** 一定要设置Flag.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS，否则达不到效果  */
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        zoomSeekBar = findViewById(R.id.linear_zoom)
        photoButton = findViewById(R.id.photo_view_button)
        previewView = findViewById(R.id.viewFinder)
        val cameraGuide: RelativeLayout = findViewById(R.id.bottom_scan_layout)

        // Set up the camera_src controls
        zoomSeekBar?.progress = 0

        val layoutParams = window.attributes
        // Sets only this window to half brightness, overriding the system setting while the screen
        // is shown.
        layoutParams.screenBrightness = 0.5f
        window.attributes = layoutParams

        focusView = findViewById(R.id.focus_view)
        val appBack = findViewById<View>(R.id.back)

        // Each listener receives this activity plus an int code, and acts on the activity's fields
        // and methods.
        appBack?.setOnClickListener(FinishActivityClickListener(this, 2))

        zoomSeekBar?.setOnSeekBarChangeListener(ZoomSeekBarListener(this))

        findViewById<ImageButton>(R.id.camera_capture_button).setOnClickListener(
            PolicyLinkClickListener(this, 2))

        findViewById<ImageButton>(R.id.camera_switch_button).setOnClickListener(
            PrivacyLinkClickListener(this, 2))

        // The !! throws if the layout has no photo_view_button.
        photoButton!!.setOnClickListener(PhotoViewClickListener(this, 2))

        findViewById<ImageButton>(R.id.flash_switch_button).setOnClickListener(FlashSwitchClickListener(this, 1))


        // A previously granted permission skips the tip dialog. Otherwise the camera start is left
        // to SpyglassPermissionCallback after the request.
        if (hasGetPermission) {
            startCamera()
        } else {
            // The camera starts only through the permission callback after onAgree; onRefuse
            // closes the screen.
            val amsDialog = PermissionTipDialog(this, R.style.dialog)
            amsDialog.show()
            amsDialog.setOnDialogClickListener(object : PermissionTipDialog.OnDialogClickListener {
                override fun onAgree() {
                    //申请相机权限和文件权限
                    val permissionHelper = PermissionHelper(this@SpyglassToolsActivity)
                    permissionHelper.addPermissions(requiredPermissions)
                    // The permissions come from the companion array, which onCreate assigns again
                    // above.
                    permissionHelper.request(SpyglassPermissionCallback(this@SpyglassToolsActivity))
                }
                override fun onRefuse() {
                    Toast.makeText(this@SpyglassToolsActivity,
                        "没有相机授权与本地存储权限授权，无法使用！",
                        Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
        }
    }

    lateinit var cameraExecutor: ExecutorService

    override fun onDestroy() {
        super.onDestroy()
        // Stops the executor from taking new tasks; tasks already submitted still finish.
        cameraExecutor.shutdown()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed after reporting the saomiao_back event; every other key gets the
        // default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventReporter.getInstance().onEvent("saomiao_back")
            finish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Reloads the thumbnail on every resume, so a photo saved while the screen was away shows up
     * on return.
     */
    override fun onResume() {
        super.onResume()
        //取最近的图库展示
        val folderPath = PathUtils.getExternalAppPicturesPath()
        val imagePathList = FileListUtils.getFilePaths(folderPath)
        if (imagePathList.isNotEmpty()) {
            // The path shown is whatever ListUtils.elementAt returns for index -1.
            val string: String? = ListUtils.elementAt(imagePathList, -1)
            Glide.with(this)
                .load(string)
                .apply(ThumbnailOptions.create())
                .into(photoButton!!)
        } else {
            // An empty picture folder shows the default camera icon instead.
            Glide.with(this)
                .load(R.drawable.camera_ic_photo)
                .apply(ThumbnailOptions.create())
                .into(photoButton!!)
        }
    }

    /**
     * Holds the file created in takePhoto and the activity whose viewFromType, title and model
     * pick what happens to the saved photo.
     */
    class ImageSaveCallback(private val file: File, private val activity: SpyglassToolsActivity) :
        ImageCapture.OnImageSavedCallback {

        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            // The size before compression is read only for the log line below.
            val beforeLength = ImageCompressUtils.getFileSize(file.absolutePath)

            // From here on only the path returned by compressQuality is used.
            val imgPath = ImageCompressUtils.compressQuality(activity, file.absolutePath)

            Log.i("HttpManager",
                "压缩前" + beforeLength + "压缩后" + ImageCompressUtils.getFileSize(imgPath))

            //跳转图片扫描界面
            if (activity.viewFromType == 9) {
                PicStyleActivity.start(activity, imgPath)
                activity.finish()
                return
            }

            val txtContentTitle: String? = activity.title?.toString()
            // TextUtils.isEmpty is true for null, so past this check txtContentTitle is non-null
            // and the !! calls below cannot throw.
            if (TextUtils.isEmpty(txtContentTitle) || TextUtils.isEmpty(
                    imgPath)
            ) {
                ToastUtils.showToast("识别异常，请稍后重试。")
                return
            }
            // Every branch passes the title and compressed path; the processImage branches differ
            // only in the endpoint path given as the last argument.
            when (activity.viewFromType) {
                5 -> {
                    activity.recognizeViewModel?.recognizeQrCode(txtContentTitle!!, imgPath)
                }
                6 -> {
                    activity.recognizeViewModel?.recognizeIdCardSide(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType)
                }
                7 -> {
                    activity.recognizeViewModel?.recognizeExpress(txtContentTitle!!, imgPath)
                }
                8 -> {
                    //黑白图片恢复彩色
                    activity.recognizeViewModel?.processImage(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType, "rest/2.0/image-process/v1/colourize")
                }
                10 -> {
                    activity.recognizeViewModel?.processImage(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType, "rest/2.0/image-process/v1/selfie_anime")
                }

                11 -> {
                    activity.recognizeViewModel?.processCanvas(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType)
                }
                12 -> {
                    //去雾
                    activity.recognizeViewModel?.processImage(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType, "rest/2.0/image-process/v1/dehaze")
                }
                13 -> {
                    activity.recognizeViewModel?.processImage(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType, "rest/2.0/image-process/v1/contrast_enhance")
                }

                14 -> {
                    //去除摩尔纹
                    activity.recognizeViewModel?.processImage(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType, "rest/2.0/image-process/v1/remove_moire")
                }
                18 -> {
                    activity.recognizeViewModel?.recognizeIdCard(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType, "rest/2.0/ocr/v1/idcard", "")
                }
                19 -> {
                    activity.recognizeViewModel?.recognizeBankCard(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType, "rest/2.0/ocr/v1/bankcard")
                }
                else -> {
                    // Any unlisted code ends up here, including the default 0 when the extra is
                    // missing.
                    activity.recognizeViewModel?.recognizeText(txtContentTitle!!,
                        imgPath,
                        activity.viewFromType)
                }
            }
        }

        /**
         * A failed capture is logged and told to the user.
         */
        override fun onError(exception: ImageCaptureException) {
            // Runs on the main executor that takePhoto gave, so the toast can be shown directly.
            Log.e("CameraMagnifygActivity", "Photo capture failed: ${exception.message}", exception)
            ToastUtils.showToast("拍照失败")
        }
    }

    companion object {

        @JvmField
        var requiredPermissions = arrayOf(permission.WRITE_EXTERNAL_STORAGE,
            permission.READ_EXTERNAL_STORAGE,
            permission.CAMERA)

    }

}
