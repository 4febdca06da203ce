/*
 * Browses the photos in the DCIM/Camera folder one at a time. The activity holds the path list
 * from FileListUtils and currentIndex, and onCreate, onResume and the fling listener all use both.
 * After each change of index, Glide loads photoPaths[currentIndex] into photoView. Touches reach
 * the GestureDetector only through onTouchEvent, and each horizontal fling moves the index by one
 * within the list bounds. If the folder is empty at creation, a toast is shown and the activity
 * finishes.
 */
package com.ralrobex.scanlibrary.camera

import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.guiyaqiu.outlinemaster.R

import appbase.BaseCompatActivity

import java.io.File

import listeners.DeleteClickListener
import utils.FileListUtils

/**
 * 自定义相机相册界面
 */
class NewAlbumActivity : BaseCompatActivity() {
    companion object {
        const val DEFAULT_COUNT = 0
    }

    var deleteButton: ImageButton? = null
    var photoView: ImageView? = null
    var photoPaths: List<String> = ArrayList()
    /**
     * The first photo is shown at start. Afterwards the index changes only through flings and the
     * clamp in onResume.
     */
    var currentIndex = DEFAULT_COUNT
    var gestureDetector: GestureDetector? = null

    val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // The value is positive when the finger travelled left, so a fling from x=300 to x=100
            // gives 200 and shows the next photo. An exact zero changes neither index, and the
            // current photo is simply reloaded.
            val moveValue = e1.x - e2.x
            if (moveValue > DEFAULT_COUNT) {
                //左滑：下一张图片
                if (currentIndex == photoPaths.size - 1) {
                    // A left fling on the last photo is consumed without a reload, so the index
                    // never passes size - 1.
                    return true
                }
                currentIndex++
            } else if (moveValue < DEFAULT_COUNT) {
                //右滑：上一张图片
                if (currentIndex == 0) {//第一张
                    // A right fling on the first photo is likewise consumed, so the index never
                    // goes below 0.
                    return true
                }

                currentIndex--
            }
            // The list is non-empty here, because onCreate finishes the activity when it is empty,
            // so the index is within range.
            Glide.with(this@NewAlbumActivity).load(photoPaths[currentIndex]).into(photoView!!)
            return true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_album)
        // The detector is not attached to any view. It sees only the events that onTouchEvent
        // hands to it.
        gestureDetector = GestureDetector(gestureListener)

        deleteButton = findViewById(R.id.delete_btn)
        photoView = findViewById(R.id.imageView)
        deleteButton?.setOnClickListener(DeleteClickListener(this, 1))

        // This builds the same folder path that onResume builds. Both must point at the same
        // folder so that the index stays meaningful across resumes.
        val photoDirPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + "Camera"
        photoPaths = FileListUtils.getFilePaths(photoDirPath)

        if (photoPaths.isNotEmpty()) {
            // currentIndex still holds its initial 0 here, so the first path in the list is shown.
            Glide.with(this).load(photoPaths[currentIndex]).into(photoView!!)
        } else {
            Toast.makeText(this, "没有照片了！", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * The folder is re-read on every resume, including the first one right after onCreate, so
     * deletions made while away are picked up; currentIndex is kept, or moved back to the last
     * photo when the list has shrunk below it.
     */
    override fun onResume() {
        super.onResume()
        val photoDirPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + "Camera"
        photoPaths = FileListUtils.getFilePaths(photoDirPath)
        if (photoPaths.isNotEmpty()) {
            currentIndex = currentIndex.coerceAtMost(photoPaths.size - 1)
            Glide.with(this)
                .load(photoPaths[currentIndex])
                .into(photoView!!)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every touch that reaches the activity is passed on, and the detector's answer becomes
        // the return value. The event is assumed to be non-null.
        return gestureDetector!!.onTouchEvent(event!!)
    }
}
