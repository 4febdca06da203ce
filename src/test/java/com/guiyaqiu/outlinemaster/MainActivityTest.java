/*
 * Checks the launcher MainActivity in a tall 1400dp window, so all home-grid and bottom-bar texts
 * are laid out. Each test opens the activity in try-with-resources, which closes the controller
 * afterwards. The first looks for visible labels, the second clicks each home tile by label and
 * reads the intent it starts, and the third switches between the bottom bar's tabs.
 */
package com.guiyaqiu.outlinemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class MainActivityTest {

    @Test
    public void launcherShowsHomeGridAndBottomBar() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            List<String> texts = Screens.texts(c.get());
            // Each label must appear among the screen's texts; the failure message prints every
            // text found.
            for (String s : new String[] {"描边大师", "画板", "照片绘画", "跟图绘画", "形状绘画", "添加水印", "马赛克", "首页", "画本", "工具"}) {
                assertTrue(s + " in " + texts, texts.contains(s));
            }
        }
    }

    @Test
    public void homeTilesStartTheirScreens() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            // Each row holds a tile label, the class that tile must start, and its "标题" extra,
            // with null meaning no such extra. Both drawing tiles start Drawing3Activity and
            // differ only in that extra.
            String[][] tiles = {{"画板", "com.base.toolslibrary.activity.draw.DrawActivity", null},
                    {"照片绘画", "cn.hzw.doodledemo.ToolsMainActivity", null},
                    {"跟图绘画", "com.base.toolslibrary.draw.Drawing3Activity", "跟踪"},
                    {"形状绘画", "com.base.toolslibrary.draw.Drawing3Activity", "图形"},
                    {"添加水印", "com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity", null},
                    {"马赛克", "com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity", null}};
            for (String[] tile : tiles) {
                Screens.click(a, tile[0]);
                // Each tile's intent is read, and so consumed, before the next tile is clicked,
                // which keeps launches paired with tiles.
                Intent started = shadowOf(a).getNextStartedActivity();
                assertEquals(tile[1], started.getComponent().getClassName());
                assertEquals(tile[2], started.getStringExtra("标题"));
            }
        }
    }

    @Test
    public void bottomBarSwitchesFragments() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            Screens.click(a, "画本");
            List<String> sketchbook = Screens.texts(a);
            // The "画本" tab is recognised by "分类速写本" and "卡通". The tools tab must show "笔记本" and no
            // longer "卡通", showing that the fragment was replaced.
            assertTrue(sketchbook.toString(), sketchbook.contains("分类速写本") && sketchbook.contains("卡通"));
            Screens.click(a, "工具");
            List<String> tools = Screens.texts(a);
            assertTrue(tools.toString(), tools.contains("笔记本") && !tools.contains("卡通"));
            Screens.click(a, "首页");
            assertTrue(Screens.texts(a).contains("照片绘画"));
        }
    }
}
