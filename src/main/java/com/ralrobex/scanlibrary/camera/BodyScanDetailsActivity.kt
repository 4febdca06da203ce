/*
 * Shows the outcome of an object recognition. The intent supplies a serializable list of
 * DiscernInfoBean under "scanInfo" and an image location under "imageUrl". Glide loads the image
 * into imageView, and the list is folded into one text block for textView. The window is laid out
 * behind a transparent status bar.
 */
package com.ralrobex.scanlibrary.camera

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.bean.DiscernInfoBean

import appbase.BaseCompatActivity

import java.util.ArrayList

import app.listeners.FinishScanDetailsClickListener
import binding.ActivityBodyScanBinding

/***
 *  物体识别详情界面
 */
class BodyScanDetailsActivity : BaseCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: ActivityBodyScanBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityBodyScanBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The extra must be present and must hold an ArrayList of DiscernInfoBean, because the
        // cast to a non-null type throws when the extra is missing.
        val scanList =
            intent.getSerializableExtra("scanInfo") as ArrayList<DiscernInfoBean>

        val imageUrl = intent.getStringExtra("imageUrl")

        Glide.with(this)
            .load(imageUrl)
            .into(binding!!.imageView)

        val resultText = StringBuilder()
        // Any item whose root is null or empty is skipped as a whole, including its keyword. Each
        // kept item adds a label line, an object line and a blank line, so two kept items give six
        // lines.
        scanList.forEach { item ->
            if (!TextUtils.isEmpty(item.root)) {
                resultText.append("识别标签：${item.root}").append('\n')
                resultText.append("识别物体：${item.keyword}" + "\n\n")

            }
        }
        // If no item had a root, the builder stays empty and the fixed "nothing recognised"
        // message is shown in its place.
        binding!!.textView.text = if (!TextUtils.isEmpty(resultText.toString()))
            resultText.toString() else "暂无识别到相关标签与物体信息"

        binding!!.finishButton.setOnClickListener(FinishScanDetailsClickListener(this, 1))
    }

}
