/*
 * A camera screen that takes a photo and sends it to one of several recognition requests, chosen
 * by a row of radio buttons. onCreate builds all views in code, subscribes an observer for each
 * kind of answer from CameraViewModel, requests the key and asks for the camera and storage
 * permissions. openCamera posts CameraInitTask to the main thread, and startCamera binds the
 * preview and capture to the lifecycle. takePhoto saves a JPEG, records its path and calls
 * recognize, which picks the request from scanType and resultType. imageCapture and camera stay
 * null until startCamera's listener has run, so taking a photo or zooming does nothing before
 * then.
 */
package com.ralrobex.scanlibrary.camera

import android.Manifest
import android.app.AlertDialog
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.camera.BankCardResultCallback
import app.camera.CameraInitTask
import app.camera.CameraPermissionCallback
import app.camera.CurrencyResultCallback
import app.camera.DiscernTokenCallback
import app.camera.ErrorToastLambda
import app.camera.FunctionObserverH
import app.camera.FunctionObserverI
import app.camera.FunctionObserverJ
import app.camera.FunctionObserverK
import app.camera.FunctionObserverL
import app.camera.FunctionObserverM
import app.camera.FunctionObserverN
import app.camera.FunctionObserverO
import app.camera.FunctionObserverP
import app.camera.IdCardResultCallback
import app.camera.ProcessedImageCallback
import app.camera.RedWineResultCallback
import app.camera.ScanResultLambda
import app.camera.SpyglassFocusTask
import app.camera.TapFocusListener
import app.camera.WordRecognitionCallback
import app.gesture.GestureHandler
import app.listeners.FinishMagnifyClickListener
import app.listeners.MagnifyShowClickListener
import app.listeners.MagnifyToggleClickListener
import app.listeners.OpenAlbumClickListener
import com.guiyaqiu.outlinemaster.R
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import dialog.LoadingDialog
import permission.PermissionHelper
import utils.PathUtils
import viewmodel.CameraViewModel
import java.io.File

/**
 * 识物相机: a camera whose photo is recognised by the chosen kind (text, bank card, identity card,
 * red wine, currency, colouring, background removal, objects) through CameraViewModel; each kind
 * of answer comes back to its observer and callback.
 */
class NewCameraMagnifygActivity : AppCompatActivity() {
    var previewView: PreviewView? = null
    var focusView: FocusImageView? = null
    /**
     * Sits above the preview; showMagnifier puts its frame at the view's centre.
     */
    var focusImageView: FocusImageView? = null
    /**
     * The control of the most recent bind, used for zoom and focus.
     */
    var camera: CameraControl? = null
    var imageCapture: ImageCapture? = null
    /**
     * Read only when startCamera binds, so a new value takes effect only after another
     * startCamera.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var loadingDialog: LoadingDialog? = null
    var progressDialog: LoadingDialog? = null
    var viewModel: CameraViewModel? = null
    var discernToken: DiscernTokenBean? = null
    var storageGranted = false
    var cameraDenied = false
    /**
     * The second value of the checked MODES entry; 0 (text) at start, matching the first button
     * being checked.
     */
    var resultType = 0
    /**
     * 15 only while the object mode is checked, otherwise 0; recognize tests it before resultType.
     */
    var scanType = 0
    /**
     * Empty until the first photo is saved.
     */
    var imagePath = ""
    var imageUrl: String? = null
    /**
     * Flipped by every showMagnifier call, so the magnifier button alternates between zooming in
     * and out.
     */
    private var magnified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One dialog under both names: the result callbacks close loadingDialog, the scan and error
        // callbacks progressDialog.
        loadingDialog = LoadingDialog(this, R.style.dialog)
        progressDialog = loadingDialog
        previewView = PreviewView(this, null)
        focusView = FocusImageView(this, null)
        focusImageView = FocusImageView(this, null)
        val preview = FrameLayout(this).apply {
            addView(previewView)
            addView(focusView)
            addView(focusImageView)
        }
        val modes = RadioGroup(this).apply { orientation = RadioGroup.HORIZONTAL }
        // Button ids are the index plus 1, and the listener subtracts 1 to find the entry: 货币 at
        // index 6 gets id 7, which maps back to MODES[6] and resultType 6.
        MODES.forEachIndexed { index, (title, _) ->
            modes.addView(RadioButton(this).apply { id = index + 1; text = title; isChecked = index == 0 })
        }
        modes.setOnCheckedChangeListener { _, id ->
            resultType = MODES[id - 1].second
            // Choosing any other mode after 物体 resets scanType to 0, so recognize leaves the
            // object path.
            scanType = if (resultType == 15) 15 else 0
        }
        val buttons = LinearLayout(this)
        // Each button gets width 0, wrap-content height and weight 1, so the five share the row
        // equally.
        fun button(title: String, listener: android.view.View.OnClickListener) =
            buttons.addView(Button(this).apply { text = title; setOnClickListener(listener) }, LinearLayout.LayoutParams(0, -2, 1f))
        button("关闭", FinishMagnifyClickListener(this, 1))
        button("放大", MagnifyShowClickListener(this, 1))
        button("切换", MagnifyToggleClickListener(this, 1))
        button("相册", OpenAlbumClickListener(this, 1))
        // The photo button calls takePhoto directly rather than going through a listener object.
        button("拍照") { takePhoto() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(HorizontalScrollView(this@NewCameraMagnifygActivity).apply { addView(modes) })
            // Height 0 with weight 1 lets the preview fill the space left between the mode row and
            // the button row.
            addView(preview, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(buttons)
        })

        // Each observer is tied to this activity's lifecycle and receives values only while the
        // screen is started.
        viewModel = ViewModelProvider(this)[CameraViewModel::class.java].apply {
            tokenLiveData.observe(this@NewCameraMagnifygActivity, FunctionObserverH(DiscernTokenCallback(this@NewCameraMagnifygActivity)))
            wordLiveData.observe(this@NewCameraMagnifygActivity, FunctionObserverI(WordRecognitionCallback(this@NewCameraMagnifygActivity)))
            idCardLiveData.observe(this@NewCameraMagnifygActivity, FunctionObserverJ(IdCardResultCallback(this@NewCameraMagnifygActivity)))
            bankCardLiveData.observe(this@NewCameraMagnifygActivity, FunctionObserverK(BankCardResultCallback(this@NewCameraMagnifygActivity)))
            redWineLiveData.observe(this@NewCameraMagnifygActivity, FunctionObserverL(RedWineResultCallback(this@NewCameraMagnifygActivity)))
            currencyLiveData.observe(this@NewCameraMagnifygActivity, FunctionObserverM(CurrencyResultCallback(this@NewCameraMagnifygActivity)))
            processedImageLiveData.observe(this@NewCameraMagnifygActivity, FunctionObserverN(ProcessedImageCallback(this@NewCameraMagnifygActivity)))
            scanLiveData.observe(this@NewCameraMagnifygActivity, FunctionObserverO(ScanResultLambda(this@NewCameraMagnifygActivity)))
            errorLiveData.observe(this@NewCameraMagnifygActivity, FunctionObserverP(ErrorToastLambda(this@NewCameraMagnifygActivity)))
            // Shown before the key request so the wait is covered.
            loadingDialog?.show()
            setApiKeys("YOUR_API_KEY", "YOUR_SECRET_KEY")
        }
        // Asks for every entry of PERMISSIONS; the outcome goes to CameraPermissionCallback.
        PermissionHelper.request(this, PERMISSIONS, CameraPermissionCallback(this))
    }

    /** Starts the camera once the permissions are granted. */
    fun openCamera() {
        // Posting to the main looper runs CameraInitTask after the current message, even when
        // openCamera is already called on the main thread.
        Handler(Looper.getMainLooper()).post(CameraInitTask(this))
    }

    fun startCamera() {
        // getInstance returns a future; the listener runs on the main executor once the provider
        // is ready.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            val provider = future.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView?.surfaceProvider) }
            imageCapture = ImageCapture.Builder().build()
            // Clears use cases from earlier binds, so each call leaves only the new preview and
            // capture bound.
            provider.unbindAll()
            // Only the CameraControl is kept from the bound camera, for the zoom and focus calls
            // in showMagnifier.
            camera = provider.bindToLifecycle(this, cameraSelector, preview, imageCapture).cameraControl
            // The touch handler is attached only after binding, so taps before the camera is ready
            // are not handled.
            previewView?.setOnTouchListener(GestureHandler(this).also { it.gestureListener = TapFocusListener(this) })
        }, ContextCompat.getMainExecutor(this))
    }

    /** Zooms in on the middle of the picture (or back out) and focuses there. */
    fun showMagnifier() {
        // Does nothing until startCamera has bound the camera.
        val control = camera ?: return
        magnified = !magnified
        // Linear zoom runs from 0 (minimum) to 1 (maximum), so magnifying sets it halfway and
        // un-magnifying returns it to the minimum.
        control.setLinearZoom(if (magnified) 0.5f else 0f)
        val view = previewView!!
        // The centre is in view pixels: a 1080 × 1920 preview gives (540, 960).
        val centre = Point(view.width / 2, view.height / 2)
        focusImageView?.startFocus(centre)
        // The view's metering point factory turns the view coordinates into the point the camera
        // expects.
        val point = view.meteringPointFactory.createPoint(centre.x.toFloat(), centre.y.toFloat())
        // FLAG_AF asks for autofocus only, without exposure or white-balance metering.
        val future = control.startFocusAndMetering(FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build())
        // SpyglassFocusTask gets the same future and runs on the main thread once focusing
        // completes.
        future.addListener(SpyglassFocusTask(future, this), ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // The file is named after the current time in milliseconds.
        val file = File(PathUtils.getExternalAppPicturesPath(), "${System.currentTimeMillis()}.jpg")
        // Callbacks run on the main executor, so they can update fields and start recognize
        // directly.
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // imagePath and imageUrl both get the saved file's absolute path.
                    imagePath = file.absolutePath
                    imageUrl = file.absolutePath
                    recognize()
                }

                override fun onError(exception: ImageCaptureException) {
                    // A failed capture shows "拍照失败" and starts no recognition.
                    ErrorToastLambda(this@NewCameraMagnifygActivity).invoke("拍照失败")
                }
            })
    }

    private fun recognize() {
        // Without a view model nothing is sent.
        val model = viewModel ?: return
        loadingDialog?.show()
        // Checked first because in object mode resultType is also 15, which the when below would
        // send to text recognition.
        if (scanType == 15) {
            model.scanImage("物体识别", imagePath)
            return
        }
        // Each resultType has its own request: for example, 4 sends colourisation with its
        // endpoint path, while 0 and any value not listed go to text recognition.
        when (resultType) {
            1 -> model.recognizeBankCard("银行卡识别", imagePath, resultType, "rest/2.0/ocr/v1/bankcard")
            2 -> model.recognizeIdCardSide("身份证识别", imagePath, resultType)
            3 -> model.recognizeRedWine("红酒识别", imagePath)
            4 -> model.processImage("黑白上色", imagePath, resultType, "rest/2.0/image-process/v1/colourize")
            5 -> model.removeBackground("去底色", imagePath)
            6 -> model.recognizeCurrency("货币识别", imagePath)
            else -> model.recognizeText("文字识别", imagePath, resultType)
        }
    }

    companion object {
        /**
         * Camera plus read and write access to external storage.
         */
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        /** The recognition kinds: title and resultType (15 is the object scan). */
        val MODES = listOf("文字" to 0, "银行卡" to 1, "身份证" to 2, "红酒" to 3, "上色" to 4, "去底色" to 5, "货币" to 6, "物体" to 15)

        /** Shows a recognition answer as text. */
        @JvmStatic
        fun showCurrencyInfo(activity: NewCameraMagnifygActivity, info: CurrencyInfoBean) {
            // Only info.text is shown; the bean's other fields are not displayed, and the positive
            // button just closes the dialog.
            AlertDialog.Builder(activity).setTitle("识别结果").setMessage(info.text).setPositiveButton("确定", null).show()
        }
    }
}
