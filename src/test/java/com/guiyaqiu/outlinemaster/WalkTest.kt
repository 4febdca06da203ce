/*
 * Checks that every activity declared in the manifest can be reached from the launcher by real
 * clicks, within one test. reach() builds each started activity from the intent the previous
 * screen produced and records its class name in the reached set. The then() extension clears
 * pending starts, clicks a label or runs an action, and then follows whatever activity that
 * started, so each line in the test is one hop. At the end, the manifest's declared activities
 * minus the reached ones must be empty.
 */
package com.guiyaqiu.outlinemaster

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Environment
import android.widget.GridView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import recognition.RecognitionServer
import java.io.File

/**
 * Opens every activity of the manifest from the launcher through the app's own views. The path
 * to each is the chain of calls below, one step per screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class WalkTest {
    /**
     * Fully qualified names of every activity built during the walk, compared with the manifest at
     * the end.
     */
    private val reached = mutableSetOf<String>()

    /**
     * Builds the activity with the very intent it was started with, so extras such as picked paths
     * reach it.
     */
    private fun reach(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        reached += type.name
        return Robolectric.buildActivity(type, intent).setup().get().also { Screens.idle() }
    }

    /** Clicks the text (or runs the action) and opens the activity it starts. */
    private fun Activity.then(text: String? = null, action: (Activity) -> Unit = { Screens.click(it, text!!) }): Activity {
        // Without clearing, a start left over from an earlier hop could be taken as this action's
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        action(this)
        Screens.idle()
        // Reads this activity's started intents; an action that starts nothing fails with the
        // label in the message.
        val started = shadowOf(this).nextStartedActivityForResult ?: error("$text started nothing")
        return reach(started.intent)
    }

    /**
     * Clicks a classic view by id, for screens whose buttons have no text to search for.
     */
    private fun Activity.clickId(id: Int) = findViewById<android.view.View>(id).performClick()

    @Test
    fun everyManifestActivityOpensFromTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front so that no screen on the walk stops at a system permission request.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        val server = RecognitionServer()
        app.getSharedPreferences("recognition", 0).edit().putString("base_url", server.baseUrl()).commit()
        // A picture in DCIM and a one-byte video in Movies give the recovery screens at least one
        // entry to open.
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        Pictures.png("walk.png", 40, 30, Color.CYAN).copyTo(File(dcim, "walk.png"))
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }, "walk.mp4").writeBytes(byteArrayOf(0))

        val main = reach(Intent(app, MainActivity::class.java))
        // the privacy dialog's user agreement link
        main.then { (org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.contentTv).text as android.text.Spanned)
            .getSpans(0, 1000, android.text.style.ClickableSpan::class.java)[0].onClick(android.widget.TextView(it)) }

        // 首页
        main.then("画板"); main.then("跟图绘画"); main.then("添加水印"); main.then("马赛克")
        val tools = main.then("照片绘画")
        val settings = tools.then { it.clickId(R.id.btn_setting) }
        settings.then("隐私政策"); settings.then("意见反馈"); settings.then("默认协议")
        // The picker's grid item 0 is the DCIM picture written above; the result it sets is handed
        // back to the tools screen and reused later for the photo editor.
        val picker = tools.then { it.clickId(R.id.kaiqi_ll) }
        (picker.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as GridView).performItemClick(null, 0, 0)
        val picked = shadowOf(picker).resultIntent
        tools.then { shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, picked) }
        val lessons = tools.then { it.clickId(R.id.wode_huaben_iv) }
        val lesson = lessons.then { it.findViewById<RecyclerView>(R.id.rvDrawList).getChildAt(0).performClick() }
        // btnPlay is pressed 14 times inside one action, and then() expects that run as a whole to
        // have started an activity.
        lesson.then { repeat(14) { _ -> lesson.findViewById<android.view.View>(R.id.btnPlay).performClick() } }
        tools.then { it.clickId(R.id.kuaisu_tianse_iv) }
        tools.then { it.clickId(R.id.ziyouhua_iv) }
        tools.then { it.clickId(R.id.yihua_one) }
        val camera = tools.then { it.clickId(R.id.yihua_two) }
        camera.then { it.clickId(R.id.photo_view_button) }

        // 画本
        Screens.click(main, "画本")
        main.then("动物"); main.then("曼荼罗")

        // 工具
        Screens.click(main, "工具")
        main.then("笔记本"); main.then("分类涂色")
        val style = main.then("拍照风格")
        // The camera screen asks for agreement before its shutter works, so the dialog is answered
        // first.
        style.then { Screens.click(it, "同意"); it.clickId(R.id.camera_capture_button) }
        val hub = main.then("图片工具")
        for (tool in listOf("图片压缩", "图片取色", "像素画", "图片隐藏", "素描", "文字图片", "低多边形")) hub.then(tool)
        hub.then("设置").then("隐私政策")
        val first = main.then("照片编辑")
        val firstPicker = first.then("选择照片")
        shadowOf(first).receiveResult(firstPicker.intent, Activity.RESULT_OK, picked)
        // The picked photo makes the editor start a crop screen for a result, which is built
        // directly.
        val crop = reach(shadowOf(first).nextStartedActivityForResult.intent)
        crop.then { Screens.click(it, "完成"); shadowOf(first).receiveResult(crop.intent, Activity.RESULT_OK, null) }
        // After the crop's OK result, the editor moves on with a plain start, so that intent is
        // read from its other list.
        val second = reach(shadowOf(first).nextStartedActivity)
        second.then("文字"); second.then("贴纸")
        // Saving finishes on delayed main-looper work, so three seconds of looper time are run
        // before looking for the next screen.
        second.then { Screens.click(it, "保存"); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) }
        val recognize = main.then("识物相机")
        recognize.then {
            val camera = it as com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
            // Clicking before the recognition token arrives would not start the scan, so the loop
            // waits for it.
            Pictures.await { camera.discernToken != null }
            Screens.click(it, "物体")
            Screens.click(it, "拍照")
            Pictures.await { shadowOf(it).peekNextStartedActivity() != null }
        }
        main.then("通行证识别")
        main.then("图片恢复").then { (it.findViewById<android.view.ViewGroup>(android.R.id.content).let(::firstList)).performItemClick(null, 0, 0) }
        main.then("视频恢复").then { (it.findViewById<android.view.ViewGroup>(android.R.id.content).let(::firstList)).performItemClick(null, 0, 0) }
        val led = main.then("LED字幕")
        // The LED screen needs text in its field before 开始 starts the display.
        led.then { (it as com.base.toolslibrary.activity.LedActivity).contentEdit.setText("LED"); Screens.click(it, "开始") }
        led.then { Screens.click(it, "滚动"); Screens.click(it, "开始") }
        for (tool in listOf("URL编码", "单位换算", "今天吃什么", "水平仪", "表情", "电费计算", "家电功率", "图片放大")) main.then(tool)
        main.then("省电").then("一键省电")
        server.close()

        // GET_ACTIVITIES fills the activity list, and the walk must cover every name in it; extra
        // reached names are allowed.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }.toSet()
        assertEquals(emptySet<String>(), declared - reached)
    }

    /**
     * Depth-first search for the first ListView; branches without one end in first() throwing,
     * which runCatching turns into null so the search moves on to the next sibling.
     */
    private fun firstList(view: android.view.View): ListView =
        view as? ListView ?: (0 until (view as android.view.ViewGroup).childCount).asSequence()
            .mapNotNull { (view.getChildAt(it) as? android.view.ViewGroup ?: view.getChildAt(it) as? ListView)?.let { child -> runCatching { firstList(child) }.getOrNull() } }.first()
}
