/*
 * Walks the photo editor from picking to saving under native graphics, so bitmaps hold real
 * pixels. edit drives the first page to choose a generated 80×60 picture, finishes the crop
 * screen, plays its result back, and builds the second page from the intent the first page starts.
 * open is the shared step: it checks the class of the next started intent and builds that screen
 * from it. The tests then read the second page's fields and the static bitmaps held on
 * FirstEditPageActivity and SecondEditPageActivity. They also follow save into the creation viewer
 * and its delete dialog.
 */
package com.blendphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ListView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.CropImagePageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.GetAllStickerActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationViewPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;
import com.guiyaqiu.outlinemaster.Pictures;
import com.guiyaqiu.outlinemaster.R;
import com.guiyaqiu.outlinemaster.Screens;
import com.larswerkman.holocolorpicker.ColorPicker;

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
import java.time.Duration;

/** The photo editor: pick and crop, filters, texts and stickers, save, view and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class EditorTest {

    /**
     * getNextStartedActivity consumes the intent, so open is called once per launch and in launch
     * order.
     */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** First page → pick → crop → second page. */
    static SecondEditPageActivity edit() throws Exception {
        // Read permission is granted before the click so that choosing a photo proceeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        FirstEditPageActivity first = Robolectric.buildActivity(FirstEditPageActivity.class).setup().get();
        Screens.click(first, "选择照片");
        Pictures.pick(first, Pictures.png("edit.png", 80, 60, Color.rgb(100, 150, 200)));
        // The crop screen is started for a result, so its intent is taken from the for-result
        // queue.
        Intent crop = shadowOf(first).getNextStartedActivityForResult().intent;
        CropImagePageActivity cropper = Robolectric.buildActivity(CropImagePageActivity.class, crop).setup().get();
        Screens.click(cropper, "完成");
        assertTrue(cropper.isFinishing());
        // Robolectric does not carry the cropper's result back, so a RESULT_OK with no data is
        // played back to the first page, which then starts the second.
        shadowOf(first).receiveResult(crop, Activity.RESULT_OK, null);
        return open(first, SecondEditPageActivity.class);
    }

    @Test
    public void cropGivesThePictureToTheSecondPage() throws Exception {
        SecondEditPageActivity second = edit();
        Bitmap cropped = FirstEditPageActivity.croppedBitmap;
        assertNotNull(cropped);
        // The centre pixel keeps the source colour rgb(100,150,200), and the cropped bitmap must
        // equal sourceBitmap.
        assertEquals(Color.rgb(100, 150, 200), cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2));
        assertEquals(cropped, FirstEditPageActivity.sourceBitmap);
        assertNotNull(second.photo.getDrawable());
    }

    @Test
    public void everyFilterChangesThePixels() throws Exception {
        SecondEditPageActivity second = edit();
        Screens.click(second, "滤镜");
        // The filter click fills filterBitmaps with 17 entries. Entry 0 is the reference, and each
        // of entries 1 to 16 must differ from it at (10,10).
        assertEquals(17, second.filterBitmaps.size());
        int original = second.filterBitmaps.get(0).getPixel(10, 10);
        for (int i = 1; i < 17; i++) {
            assertNotEquals("filter " + i, original, second.filterBitmaps.get(i).getPixel(10, 10));
        }
        second.applyFilter(3);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) second.photo.getDrawable()).getBitmap();
        // Filter 3 turns rgb(100,150,200) into rgb(155,105,55), each channel being 255 minus the
        // source: 255−100=155, 255−150=105, 255−200=55.
        assertEquals(Color.rgb(155, 105, 55), shown.getPixel(5, 5));
    }

    @Test
    public void textIsRefusedWhenEmptyAndPlacedInThePickedFontAndColour() throws Exception {
        SecondEditPageActivity second = edit();
        Screens.click(second, "文字");
        AddTextPageActivity text = open(second, AddTextPageActivity.class);
        Screens.click(text, "完成");
        // Done with empty text toasts the Enter_Text string and leaves the screen open.
        assertEquals(text.getString(R.string.Enter_Text), ShadowToast.getTextOfLatestToast());

        Screens.click(text, "字体");
        ListView fonts = text.fontDialog.findViewById(R.id.myFontList);
        assertEquals(3, fonts.getAdapter().getCount());
        // Picking font 0 moves the typeface away from DEFAULT and closes the font dialog.
        fonts.performItemClick(null, 0, 0);
        assertNotEquals(Typeface.DEFAULT, text.typeface);
        assertFalse(text.fontDialog.isShowing());

        Screens.click(text, "颜色");
        Dialog colours = ShadowDialog.getLatestDialog();
        ((ColorPicker) colours.findViewById(R.id.picker)).setColor(Color.YELLOW);
        // The dialog's picker is set to yellow, and ok applies it to the edit text.
        colours.findViewById(R.id.ok).performClick();
        assertEquals(Color.YELLOW, text.editText.getCurrentTextColor());

        text.editText.setText("Hi");
        Screens.click(text, "完成");
        assertTrue(text.isFinishing());
        Bitmap placed = SecondEditPageActivity.textBitmap;
        // Scans the placed bitmap until a yellow pixel turns up, showing the text was drawn in the
        // chosen colour.
        boolean yellow = false;
        for (int x = 0; x < placed.getWidth() && !yellow; x++) {
            for (int y = 0; y < placed.getHeight() && !yellow; y++) {
                yellow = placed.getPixel(x, y) == Color.YELLOW;
            }
        }
        assertTrue(yellow);
        // The text screen's result is played back to the second page. The placed text starts in
        // edit mode, and a tap on the photo leaves it.
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(second.editController.isInEdit());
        second.photo.performClick();
        assertFalse(second.editController.isInEdit());
    }

    @Test
    public void stickersAreChosenAndPlaced() throws Exception {
        SecondEditPageActivity second = edit();
        Screens.click(second, "贴纸");
        GetAllStickerActivity stickers = open(second, GetAllStickerActivity.class);
        ((android.view.ViewGroup) ((android.view.ViewGroup) stickers.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        // The third child of the content's first child is the sticker tapped, and it returns
        // sticker_3 as its extra.
        assertEquals(R.drawable.sticker_3, shadowOf(stickers).getResultIntent().getIntExtra("sticker", 0));
        // open consumed the launch intent, so an equivalent one naming GetAllStickerActivity
        // carries the sticker result back.
        Intent request = new Intent(second, GetAllStickerActivity.class);
        shadowOf(second).receiveResult(request, Activity.RESULT_OK, shadowOf(stickers).getResultIntent());
        assertNotNull(second.editController.getDrawable());
    }

    @Test
    public void saveWritesAJpegThatCanBeDeletedOrKept() throws Exception {
        SecondEditPageActivity second = edit();
        Screens.click(second, "保存");
        // Three seconds of looper time let the save finish before the viewer's intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MyCreationViewPageActivity view = open(second, MyCreationViewPageActivity.class);
        // The viewer's intent carries the saved file's path under "path".
        File saved = new File(view.intent.getStringExtra("path"));
        android.graphics.Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The edit area's white background fills the bands around the photo.
        assertEquals(Color.WHITE, picture.getPixel(0, 0));
        assertTrue(second.isFinishing());

        // Cancel in the delete dialog keeps the file; submit deletes it and closes the viewer.
        Screens.click(view, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(saved.exists());
        Screens.click(view, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertFalse(saved.exists());
        assertTrue(view.isFinishing());
    }

    @Test
    public void aSaveThatCannotBeWrittenKeepsTheEdit() throws Exception {
        SecondEditPageActivity second = edit();
        String app = second.getString(R.string.app_name);
        // A file where the save folder should be, so that the folder cannot be made.
        new File(second.getExternalFilesDir(app + "/My Creation"), app).createNewFile();
        Screens.click(second, "保存");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Drains every started intent and checks that none opens the viewer; other launches are
        // allowed.
        for (Intent started; (started = shadowOf(second).getNextStartedActivity()) != null; ) {
            assertNotEquals(MyCreationViewPageActivity.class.getName(), started.getComponent().getClassName());
        }
        // On failure the page stays open, its progress dialog is dismissed, and a "保存失败" toast
        // shows.
        assertFalse(second.isFinishing());
        assertFalse(second.progressDialog.isShowing());
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
