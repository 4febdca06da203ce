/*
 * Shows one video file from the "path" extra in a VideoView, with buttons for going back,
 * recovering, deleting and playing every found video. The buttons get listener objects.
 * onVideoAction runs an action by its name, asking for confirmation first when confirm is true.
 * For play-all it fills playing with a fresh search, and playNext chains the files through the
 * completion listener.
 */
package com.ralrobex.scanlibrary.img

import android.app.AlertDialog
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.click.ElectricityPriceClickListener
import app.click.MainPageClickListener
import app.click.ShengDianClickListener
import app.dispatch.ActivityActionClickListener
import java.io.File

/** One found video: recover it into Movies/Recovered, delete it, or play all found videos. */
class VideoDetailsActivity : AppCompatActivity() {
    lateinit var video: File
    lateinit var player: VideoView
    /**
     * Empty until play-all; then the search result, newest first.
     */
    var playing: List<File> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        video = File(intent.getStringExtra("path").orEmpty())
        player = VideoView(this)
        val buttons = LinearLayout(this)
        fun button(title: String, listener: android.view.View.OnClickListener) =
            buttons.addView(Button(this).apply { text = title; setOnClickListener(listener) })
        button("返回", ActivityActionClickListener(this, 3))
        button("恢复", ElectricityPriceClickListener(this, 2))
        button("删除", MainPageClickListener(this, 3))
        button("全部播放", ShengDianClickListener(this, 2))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(buttons)
            addView(TextView(this@VideoDetailsActivity).apply { text = video.name })
            addView(player, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        // Setting the path only loads the video; playback starts only in playNext.
        player.setVideoPath(video.path)
    }

    /** Runs the action ("video_recover", "video_del", "video_play_all"), after a confirmation if asked. */
    fun onVideoAction(confirm: Boolean, action: String) {
        // After confirmation the same action runs again with confirm false, so it executes once
        // without asking again.
        if (confirm) {
            AlertDialog.Builder(this).setMessage("确定要执行该操作吗？")
                .setPositiveButton("确定") { _, _ -> onVideoAction(false, action) }
                .setNegativeButton("取消", null).show()
            return
        }
        // Any other action string does nothing.
        when (action) {
            "video_recover" -> {
                // The copy goes to Movies/Recovered under the video's own name.
                val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Recovered/" + video.name)
                // copyTo creates missing parent folders and replaces an earlier copy of the same
                // name; it throws if the source cannot be read.
                video.copyTo(target, overwrite = true)
                Toast.makeText(this, "已恢复到 " + target.path, Toast.LENGTH_SHORT).show()
            }
            "video_del" -> {
                // The screen closes right after the delete call, with the toast shown.
                video.delete()
                Toast.makeText(this, "已删除", Toast.LENGTH_SHORT).show()
                finish()
            }
            "video_play_all" -> {
                // A fresh search, so it includes the current video and any files added since the
                // screen opened.
                playing = MediaFiles.find("mp4", "3gp", "mkv", "webm")
                playNext(0)
            }
        }
    }

    /**
     * Stops after the last file; an empty list plays nothing.
     */
    private fun playNext(index: Int) {
        if (index >= playing.size) return
        player.setVideoPath(playing[index].path)
        // Each completion starts the next index, and every call replaces the listener with one for
        // its own index.
        player.setOnCompletionListener { playNext(index + 1) }
        player.start()
    }
}
