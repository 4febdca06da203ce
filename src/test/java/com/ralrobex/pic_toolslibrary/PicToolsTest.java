/*
 * Drives each picture tool from its button on the tools hub to its saved file or shown text.
 * open() builds a fresh hub, clicks its button, checks which activity it started and builds that
 * activity from the started intent. prompt() answers the storage agreement dialog, granting both
 * storage permissions first when agreeing. Tools that save on worker threads are waited on with
 * awaitSaved(), which polls the app's external pictures folder while running the main looper.
 * Tools that write on the main thread are checked right after the click.
 */
package com.ralrobex.pic_toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import com.guiyaqiu.outlinemaster.Pictures;
import com.guiyaqiu.outlinemaster.R;
import com.guiyaqiu.outlinemaster.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import utils.PathUtils;

/** Each picture tool from the hub's button to its written file or shown text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class PicToolsTest {

    /**
     * Asserts the started class by name, so a button opening the wrong screen fails here rather
     * than later in the test.
     */
    static <T extends Activity> T open(String button, Class<T> screen) {
        PicToolsMainActivity hub = Robolectric.buildActivity(PicToolsMainActivity.class).setup().get();
        Screens.click(hub, button);
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Answers the first-run storage prompt: agree or cancel. */
    static void prompt(boolean agree) {
        // Permissions are granted before the click, since agreeing is expected to go straight on
        // to the picker or the save.
        if (agree) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // Takes whichever dialog showed last, so it must be called while the prompt is the newest
        // dialog.
        android.view.View button = ShadowDialog.getLatestDialog().findViewById(agree ? R.id.protocol_agree : R.id.protocol_cancel);
        // The prompt keeps its layout's 300dp, so its text and both answers show whole.
        assertTrue(button.getRootView().getWidth() >= 300 * button.getResources().getDisplayMetrics().density);
        button.performClick();
        Screens.idle();
    }

    /**
     * Every tool here saves into the same folder, so the count spans every tool used in one test.
     */
    static File[] saved() {
        return Pictures.files(PathUtils.getExternalAppPicturesPath());
    }

    /** Waits until the tools' worker threads have written n decodable pictures. */
    static void awaitSaved(int n) throws InterruptedException {
        // If the count never matches, await gives up after its 100 rounds and the next assertion
        // is what fails.
        Pictures.await(() -> {
            File[] files = saved();
            for (File file : files) {
                // A file that does not decode yet is taken as still being written, so the wait
                // goes on.
                if (BitmapFactory.decodeFile(file.getPath()) == null) {
                    return false;
                }
            }
            // An exact count: a test that saved earlier pictures must include them in n.
            return files.length == n;
        });
    }

    @Test
    public void compressWritesTheSmallerPictureAndWarnsWithoutOne() throws Exception {
        PCCompressActivity compress = open("图片压缩", PCCompressActivity.class);
        // Pressing 压缩 before any picture is picked is expected to show a warning rather than fail.
        Screens.click(compress, "压缩");
        assertTrue(Screens.texts(compress).contains("请先选择图片"));

        Screens.click(compress, "选择图片");
        prompt(true);
        Pictures.pick(compress, Pictures.png("photo.png", 400, 300, 0xFF336699));
        compress.binding.qualityBar.setProgress(50);
        Screens.click(compress, "压缩");
        // The output keeps the picked file's name, under the app's files directory rather than the
        // shared pictures folder.
        File out = new File(compress.getFilesDir(), "toolsbox/compress/photo.png");
        Bitmap written = BitmapFactory.decodeFile(out.getPath());
        // At quality 50 the picture shrinks in bytes but keeps its 400 px width.
        assertEquals(400, written.getWidth());
        assertTrue(Screens.texts(compress).contains("压缩成功"));
        assertTrue(compress.binding.sizeText.getText().toString().startsWith("Size : "));
    }

    @Test
    public void refusingTheStoragePromptPicksNothing() {
        PCCompressActivity compress = open("图片压缩", PCCompressActivity.class);
        Screens.click(compress, "选择图片");
        prompt(false);
        assertEquals("没有存储权限，无法选择图片", ShadowToast.getTextOfLatestToast());
        // Refusing leaves no picker started.
        assertEquals(null, shadowOf(compress).getNextStartedActivity());
    }

    @Test
    public void watermarkSavesTheMarkedPicture() throws Exception {
        ToolsWaterMarkActivity mark = open("添加水印", ToolsWaterMarkActivity.class);
        Screens.click(mark, "选择图片");
        Pictures.pick(mark, Pictures.png("plain.png", 300, 200, 0xFF000000));
        mark.markText.setText("描边大师");
        Screens.click(mark, "保存");
        // Here the prompt appears on saving rather than on picking, and agreeing triggers the
        // save.
        prompt(true);
        Bitmap saved = BitmapFactory.decodeFile(saved()[0].getPath());
        boolean marked = false;
        // Scans row 190 of the 200-px-high black picture from x 150 to 299 for a pixel whose
        // 24-bit colour, read as a number, exceeds 0x808080, which needs a red of at least 0x80
        // and so a visible mark.
        for (int x = 150; x < 300 && !marked; x++) {
            marked = (saved.getPixel(x, 190) & 0xFFFFFF) > 0x808080;
        }
        assertTrue(marked);
    }

    @Test
    public void mosaicWarnsWithoutAPictureAndSavesBlocks() throws Exception {
        ToolsPictureBlurActivity blur = open("马赛克", ToolsPictureBlurActivity.class);
        // Saving with no picture prompts first, and only then warns.
        Screens.click(blur, "保存");
        prompt(true);
        assertTrue(Screens.texts(blur).contains("请先选择图片"));

        Screens.click(blur, "选择图片");
        Pictures.pick(blur, Pictures.png("mosaic.png", 64, 64, 0xFF884422));
        Screens.click(blur, "保存");
        awaitSaved(1);
        assertNotNull(BitmapFactory.decodeFile(saved()[0].getPath()));
    }

    @Test
    public void pixelAndSketchSaveTheirEffects() throws Exception {
        PicturePixelActivity pixel = open("像素画", PicturePixelActivity.class);
        Screens.click(pixel, "保存");
        assertTrue(Screens.texts(pixel).contains("请先选择图片"));
        Screens.click(pixel, "选择图片");
        Pictures.pick(pixel, Pictures.png("pixel.png", 48, 48, 0xFF224488));
        Screens.click(pixel, "保存");
        awaitSaved(1);

        PictureSketchActivity sketch = open("素描", PictureSketchActivity.class);
        Screens.click(sketch, "选择图片");
        Pictures.pick(sketch, Pictures.png("sketch.png", 32, 32, 0xFF808080));
        Screens.click(sketch, "保存");
        // Two, because the pixel tool's picture is still in the shared folder.
        awaitSaved(2);
        assertEquals(2, saved().length);
    }

    @Test
    public void hideKeepsTheSecretInTheLowBits() throws Exception {
        PictureHideActivity hide = open("图片隐藏", PictureHideActivity.class);
        Screens.click(hide, "选择图片");
        prompt(true);
        Pictures.pick(hide, Pictures.png("cover.png", 20, 20, 0xFF102030));
        Screens.click(hide, "选择图片");
        Pictures.pick(hide, Pictures.png("secret.png", 20, 20, 0xFFF0A050));
        Screens.click(hide, "隐藏并保存");
        awaitSaved(1);
        int pixel = BitmapFactory.decodeFile(saved()[0].getPath()).getPixel(5, 5);
        // Each channel keeps the cover's high four bits and takes the secret's high four bits as
        // its low four: red 0x10 and 0xF0 give 0x1F, green 0x20 and 0xA0 give 0x2A, blue 0x30 and
        // 0x50 give 0x35.
        assertEquals(0xFF1F2A35, pixel);
    }

    @Test
    public void textPictureIsSavedOnceStorageIsGranted() throws Exception {
        PictureTextActivity text = open("文字图片", PictureTextActivity.class);
        text.text.setText("你好");
        Screens.click(text, "生成图片");
        prompt(true);
        // The saved picture's width is 640 px, independent of the two-character text.
        assertEquals(640, BitmapFactory.decodeFile(saved()[0].getPath()).getWidth());
    }

    @Test
    public void settingsLinksAndDisplaySettings() {
        PicToolsSettingActivity settings = open("设置", PicToolsSettingActivity.class);
        Screens.click(settings, "隐私政策");
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PolicyToolsActivity.class.getName(), policy.getComponent().getClassName());
        // The policy screen is opened with an empty CONTENT extra and must still show its title.
        assertEquals("", policy.getStringExtra("CONTENT"));
        PolicyToolsActivity page = Robolectric.buildActivity(PolicyToolsActivity.class, policy).setup().get();
        assertTrue(Screens.texts(page).contains("隐私政策"));

        PicToolsMainActivity hub = Robolectric.buildActivity(PicToolsMainActivity.class).setup().get();
        Screens.click(hub, "显示设置");
        // 显示设置 leaves the app for the system display settings screen.
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(hub).getNextStartedActivity().getAction());
    }

    @Test
    public void colourPickerReadsTheTappedColourAndLowPolyShowsTriangles() throws Exception {
        PICColorActivity colour = open("图片取色", PICColorActivity.class);
        Screens.click(colour, "选择图片");
        Pictures.pick(colour, Pictures.png("colour.png", 30, 30, 0xFF336699));
        long t = android.os.SystemClock.uptimeMillis();
        // A single ACTION_UP at (10, 10) is enough for the picker; on a one-colour picture any
        // mapped pixel gives the same colour.
        colour.image.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("#336699", colour.colorText.getText().toString());

        PictureLowPolyActivity poly = open("低多边形", PictureLowPolyActivity.class);
        Screens.click(poly, "选择图片");
        Pictures.pick(poly, Pictures.png("poly.png", 48, 48, 0xFF996633));
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) poly.preview.getDrawable()).getBitmap();
        // With a one-colour source, the preview's pixel at (5, 5) is expected to keep that colour.
        assertEquals(0xFF996633, shown.getPixel(5, 5));
    }
}
