/*
 * A permit-recognition screen where the user picks the permit kind with a radio group, picks a
 * picture, and asks for recognition. onCreate inflates the binding, wires the back, upload and
 * recognise buttons, and subscribes to CameraViewModel's token, card-info and error streams before
 * calling setApiKeys with the loading dialog up. startCardScan opens a single-picture selector,
 * and onActivityResult stores the first returned path in imagePath and shows the decoded picture.
 * The listeners and observers are given the activity itself, and the state they can reach is in
 * its public fields.
 */
package com.ralrobex.scanlibrary.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.camera.CardInfoObserver
import app.camera.CardScanClickListener
import app.camera.CardScanFunctionObserver
import app.camera.PassportOcrClickListener
import app.camera.TokenReceivedLambda
import binding.ActivityCardScanBinding
import com.donkingliang.imageselector.ImageSelectorActivity
import com.guiyaqiu.outlinemaster.R
import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import dialog.LoadingDialog
import viewmodel.CameraViewModel

/**
 * 通行证识别: pick a permit picture, then have it recognised; the card's data is shown below.
 */
class CardScanActivity : AppCompatActivity() {
    var binding: ActivityCardScanBinding? = null
    /**
     * Checked once in onCreate and not refreshed when the grant changes later.
     */
    var hasPermission = false
    var imagePath: String? = null
    /**
     * 1 after the type_tw button is checked, 0 after any other; it stays 0 until the first change
     * event.
     */
    var passportType = 0
    var ocrViewModel: CameraViewModel? = null
    var tokenBean: DiscernTokenBean? = null
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = ActivityCardScanBinding.inflate(layoutInflater)
        binding = views
        setContentView(views.root)
        loadingDialog = LoadingDialog(this, R.style.dialog)
        hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        views.back.setOnClickListener { finish() }
        // Only change events update passportType, so the radio group's initial checked state is
        // never read.
        views.passportType.setOnCheckedChangeListener { _, id -> passportType = if (id == R.id.type_tw) 1 else 0 }
        views.upload.setOnClickListener(CardScanClickListener(this))
        views.recognize.setOnClickListener(PassportOcrClickListener(this))
        ocrViewModel = ViewModelProvider(this)[CameraViewModel::class.java].apply {
            // Each observer is bound to this activity's lifecycle, so it gets values only while
            // the screen is started and is removed when it is destroyed.
            tokenLiveData.observe(this@CardScanActivity, CardScanFunctionObserver(TokenReceivedLambda(this@CardScanActivity)))
            cardInfoLiveData.observe(this@CardScanActivity, CardInfoObserver(this@CardScanActivity))
            errorLiveData.observe(this@CardScanActivity) {
                // Closing the dialog on error keeps a failed request from leaving the loading
                // dialog on screen.
                loadingDialog?.dismiss()
                Toast.makeText(this@CardScanActivity, it.toString(), Toast.LENGTH_SHORT).show()
            }
            // Shown before the key request so the wait is covered.
            loadingDialog?.show()
            setApiKeys("YOUR_API_KEY", "YOUR_SECRET_KEY")
        }
    }

    /** Opens the picture picker for the permit picture. */
    fun startCardScan() {
        // The same request code goes into the selector's config and into startActivityForResult,
        // and onActivityResult matches on it.
        val config = imageselector.RequestConfig().apply { isSingle = true; requestCode = REQUEST_PICK }
        startActivityForResult(Intent(this, ImageSelectorActivity::class.java).putExtra("key_config", config), REQUEST_PICK)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent or an empty "select_result" list gives null, which leaves imagePath and
        // the shown picture unchanged.
        val picked = data?.getStringArrayListExtra("select_result")?.firstOrNull()
        if (requestCode == REQUEST_PICK && picked != null) {
            imagePath = picked
            // The file is decoded at full size into the card image.
            binding?.cardImage?.setImageBitmap(BitmapFactory.decodeFile(picked))
        }
    }

    companion object {
        const val REQUEST_PICK = 200
    }
}
