/*
 * Lets the user pick a picture and zoom it with a seek bar. pick runs a storage permission request
 * through PermissionBuilder, and only when the request is granted does it start
 * ImageSelectorActivity for a result under REQUEST_CODE. onActivityResult decodes the first path
 * in the "select_result" list and shows it. The bar scales the image view from 1× to 5×.
 */
package com.base.toolslibrary.activity.fangda

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import app.permission.flow.FangDaRationale
import com.donkingliang.imageselector.ImageSelectorActivity
import permissionx.PermissionBuilder

/** 图片放大: after the storage permission, pick a picture and enlarge it with the bar. */
class FangDaImgActivity : AppCompatActivity() {
    lateinit var image: ImageView
    lateinit var zoom: SeekBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        image = ImageView(this)
        zoom = SeekBar(this).apply {
            max = 40
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress 0 to 40 becomes a scale of 1 + progress/10: 0 gives 1.0, 15 gives
                    // 2.5 and 40 gives 5.0. Scaling the view about its centre leaves the bitmap
                    // itself untouched, so memory use does not change.
                    image.scaleX = 1 + progress / 10f
                    image.scaleY = 1 + progress / 10f
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
            })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@FangDaImgActivity).apply { text = "返回"; setOnClickListener { finish() } })
            addView(Button(this@FangDaImgActivity).apply { text = "选择图片"; setOnClickListener { pick() } })
            addView(zoom)
            addView(image, LinearLayout.LayoutParams(-1, 0, 1f))
        })
    }

    private fun pick() {
        val request = PermissionBuilder(this).permissions("android.permission.READ_EXTERNAL_STORAGE")
        request.forceRequest = true
        request.rationale = FangDaRationale.INSTANCE
        request.settingsCallback = FangDaRationale.ALTERNATE
        // The first callback argument is read as whether the permission was granted. When it is
        // false, no picker opens.
        request.start { granted, _, _ ->
            if (granted) startActivityForResult(Intent(this, ImageSelectorActivity::class.java), REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringArrayListExtra("select_result")?.firstOrNull()
        // Results for other request codes are ignored. A null intent, or an empty or missing list,
        // gives a null path and leaves the image as it was. If decodeFile fails it returns null,
        // which clears the image.
        if (requestCode == REQUEST_CODE && path != null) image.setImageBitmap(BitmapFactory.decodeFile(path))
    }

    companion object {
        @JvmField
        var REQUEST_CODE = 1001
    }
}
