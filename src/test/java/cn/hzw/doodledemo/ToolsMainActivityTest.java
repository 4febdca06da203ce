/*
 * Exercises the photo-drawing hub ToolsMainActivity button by button. start builds and sets up the
 * screen, and grant gives runtime permissions through the shadow application. click presses a view
 * by id, runs Screens.idle and returns the next started intent, or null when nothing started. Most
 * tests grant the storage pair first; the rationale test does not, so its click raises a dialog
 * instead of a screen. Follow-on screens are built from the captured intents to check their own
 * lists and launches.
 */
package cn.hzw.doodledemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.guiyaqiu.outlinemaster.R;
import com.guiyaqiu.outlinemaster.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodledemo.draw.DrawActivity;
import cn.hzw.doodledemo.draw.DrawingListActivity;
import cn.hzw.doodledemo.guide.DoodleGuideActivity;
import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity;
import cn.hzw.doodledemo.new_color.activity.GridViewActivity;
import com.cln.setting.SettSetActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;
import doodle.DoodleParams;

/** Each button of the photo-drawing screen, as the home tile 照片绘画 opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ToolsMainActivityTest {
    /**
     * Both storage permissions, in the order the denial toast lists them.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    static ToolsMainActivity start() {
        return Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
    }

    /**
     * Granted before the click, these let a button open its screen; without them the rationale
     * dialog appears instead.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.idle();
        // getNextStartedActivity removes the intent it returns, so each click's launch is read
        // exactly once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startPicksAPictureThenDoodlesAndToastsTheSavedPath() {
        grant(STORAGE);
        ToolsMainActivity activity = start();
        Intent pick = click(activity, R.id.kaiqi_ll);
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked with request code 100, the code its result comes back under.
        assertEquals(100, ((imageselector.RequestConfig) pick.getParcelableExtra("key_config")).requestCode);

        ArrayList<String> picked = new ArrayList<>();
        picked.add("/sdcard/Pictures/a.png");
        // receiveResult plays the picker's answer back with one chosen path. The activity then
        // starts DoodleActivity with that path and a red paint colour, 0xFFFF0000.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Intent doodle = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoodleActivity.class.getName(), doodle.getComponent().getClassName());
        DoodleParams params = doodle.getParcelableExtra("key_doodle_params");
        assertEquals("/sdcard/Pictures/a.png", params.imagePath);
        assertEquals(0xFFFF0000, params.paintColor);

        // The doodle result's saved path is echoed in a toast after the prefix "图片保存到: ".
        shadowOf(activity).receiveResult(doodle, Activity.RESULT_OK, new Intent().putExtra("key_image_path", "/x/out.png"));
        assertEquals("图片保存到: /x/out.png", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusingTheRationaleToastsTheDeniedPermissions() {
        ToolsMainActivity activity = start();
        // Without storage granted, the click starts nothing and shows an AlertDialog rationale.
        assertNull(click(activity, R.id.kaiqi_ll));
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button refuses. The toast then lists both denied permissions in STORAGE
        // order, bracketed and comma-separated like a List's toString.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals("这些权限被拒绝: [" + STORAGE[0] + ", " + STORAGE[1] + "]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myWorksListsTheLessonsAndATapOpensItsVideo() {
        grant(STORAGE);
        Intent list = click(start(), R.id.wode_huaben_iv);
        assertEquals(DrawingListActivity.class.getName(), list.getComponent().getClassName());

        DrawingListActivity lessons = Robolectric.buildActivity(DrawingListActivity.class, list).setup().get();
        RecyclerView grid = lessons.findViewById(R.id.rvDrawList);
        // 51 lessons are listed. The first is the aeroplane lesson, with 12 steps and a last step
        // time, DRAWTIMES[11], of 68000 ms.
        assertEquals(51, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Intent lesson = shadowOf(lessons).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(12, lesson.getIntExtra("DRAWSTEPS", -1));
        assertEquals(68000, lesson.getIntArrayExtra("DRAWTIMES")[11]);
        assertEquals("aeroplane_thumbnail.webp", lesson.getStringExtra("THUMB"));
        assertTrue(lesson.getStringExtra("DRAWURI").startsWith("android.resource://com.guiyaqiu.outlinemaster/"));
    }

    @Test
    public void quickFillOpensTheColouringGrid() {
        grant(STORAGE);
        Intent grid = click(start(), R.id.kuaisu_tianse_iv);
        assertEquals(GridViewActivity.class.getName(), grid.getComponent().getClassName());

        GridViewActivity pictures = Robolectric.buildActivity(GridViewActivity.class, grid).setup().get();
        // The GridView is the content view's first child. Clicking position 0 opens colouring with
        // a bigpic under the SecretGarden assets path.
        GridView view = (GridView) ((android.view.ViewGroup) pictures.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(51, view.getAdapter().getCount());
        view.performItemClick(view.getChildAt(0), 0, 0);
        Intent colouring = shadowOf(pictures).getNextStartedActivity();
        assertEquals(ColoringBookActivity.class.getName(), colouring.getComponent().getClassName());
        assertTrue(colouring.getStringExtra("bigpic").startsWith("assets://SecretGarden/"));
    }

    @Test
    public void freeDrawingGuideOpensABlankDoodle() {
        Intent guide = click(start(), R.id.ziyouhua_iv);
        assertEquals(DoodleGuideActivity.class.getName(), guide.getComponent().getClassName());
        DoodleGuideActivity screen = Robolectric.buildActivity(DoodleGuideActivity.class, guide).setup().get();
        Screens.click(screen, "开始绘画");
        Intent doodle = shadowOf(screen).getNextStartedActivity();
        assertEquals(DoodleActivity.class.getName(), doodle.getComponent().getClassName());
        // The guide's start button passes DoodleParams with no imagePath, so the doodle opens
        // without a source picture.
        assertNull(((DoodleParams) doodle.getParcelableExtra("key_doodle_params")).imagePath);
    }

    @Test
    public void strokeButtonsOpenTheCameraScreens() {
        grant(STORAGE);
        // Camera is granted alongside storage before either stroke button is pressed.
        grant("android.permission.CAMERA");
        ToolsMainActivity activity = start();
        // click consumes each launch, so one activity serves both buttons and each call returns
        // that button's own intent.
        assertEquals("com.ralrobex.scanlibrary.camera.SpyglassToolsActivity", click(activity, R.id.yihua_one).getComponent().getClassName());
        assertEquals("com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity", click(activity, R.id.yihua_two).getComponent().getClassName());
    }

    @Test
    public void settingsSetsTheAgreementUrlsAndOpensSettings() {
        Intent opened = click(start(), R.id.btn_setting);
        assertEquals(SettSetActivity.class.getName(), opened.getComponent().getClassName());
        // Besides opening settings, the click sets the static policyUrl on settings.WebUrls, which
        // is read back directly here.
        assertEquals("http://agreement.example/privacy.html", settings.WebUrls.policyUrl);
    }
}
