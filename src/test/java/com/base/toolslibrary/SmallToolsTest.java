/*
 * Runs the tool grid's small screens one at a time under Robolectric. Each is started with start,
 * worked through Screens clicks on visible text, and then checked through toasts, started intents,
 * views and files. The LED tests pass text, size, speed and background through intent extras into
 * a scrolling or a still display screen, and the URL test goes from input to result to clipboard.
 * The power-saving test waits for its animation's composition before advancing the main looper.
 * The recovery test seeds a picture in DCIM and expects a copy under Pictures/Recovered, and the
 * last test closes each screen through its own button.
 */
package com.base.toolslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.base.toolslibrary.activity.ConversionActivity;
import com.base.toolslibrary.activity.EatActivity;
import com.base.toolslibrary.activity.Led1Activity;
import com.base.toolslibrary.activity.Led2Activity;
import com.base.toolslibrary.activity.LedActivity;
import com.base.toolslibrary.activity.LevelActivity;
import com.base.toolslibrary.activity.Utf8Activity;
import com.base.toolslibrary.activity.biaoqing.BiaoQingActivity;
import com.base.toolslibrary.activity.dianfei.ElectricalAppliancesActivity;
import com.base.toolslibrary.activity.dianfei.ElectricityPriceActivity;
import com.base.toolslibrary.activity.dianfei.ShengDianActivity;
import com.base.toolslibrary.activity.dianfei.ShengDianSmFinishActivity;
import com.base.toolslibrary.activity.fangda.FangDaImgActivity;
import com.guiyaqiu.outlinemaster.Pictures;
import com.guiyaqiu.outlinemaster.Screens;
import com.ralrobex.scanlibrary.img.ImageSourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The small tools of the tool grid, through their own views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SmallToolsTest {

    /**
     * Built through setup so the layout exists before any click; the screen is launched with no
     * extras.
     */
    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void ledRefusesEmptyTextThenShowsScrollingOrStillText() {
        LedActivity led = start(LedActivity.class);
        Screens.click(led, "开始");
        // With empty text, the start click only toasts, so the following getNextStartedActivity
        // returns null.
        assertEquals("请输入文本内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(led).getNextStartedActivity());

        // The background picker's positive button is accepted as soon as it opens; the scrolling
        // intent then carries "#000000" as bjys.
        Screens.click(led, "背景颜色");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        led.contentEdit.setText("欢迎光临");
        // Progress 40 comes back on the still screen as a 40 sp text size, checked as 40 ×
        // scaledDensity to within half a pixel.
        led.sizeSeekBar.setProgress(40);
        Screens.click(led, "开始");
        Intent scrolling = shadowOf(led).getNextStartedActivity();
        assertEquals(Led1Activity.class.getName(), scrolling.getComponent().getClassName());
        // sd arrives as 50 on the scrolling intent, while the still screen's intent carries no sd
        // at all.
        assertEquals(50, scrolling.getIntExtra("sd", -1));
        assertEquals("#000000", scrolling.getStringExtra("bjys"));

        // After "滚动" is clicked, the next start goes to Led2Activity instead of Led1Activity.
        Screens.click(led, "滚动");
        Screens.click(led, "开始");
        Intent still = shadowOf(led).getNextStartedActivity();
        assertEquals(Led2Activity.class.getName(), still.getComponent().getClassName());
        assertFalse(still.hasExtra("sd"));
        Led2Activity screen = Robolectric.buildActivity(Led2Activity.class, still).setup().get();
        assertEquals("欢迎光临", screen.text.getText().toString());
        // Red is expected even though no text colour was picked in this test.
        assertEquals(Color.RED, screen.text.getCurrentTextColor());
        assertEquals(40f * screen.getResources().getDisplayMetrics().scaledDensity, screen.text.getTextSize(), 0.5f);
    }

    @Test
    public void scrollingLedRunsTheWholeTextAcrossAStillBoard() {
        // The extras mirror those LedActivity sends; bjys "#0000FF" must show as a blue board
        // background.
        Intent intent = new Intent().putExtra("nr", "欢迎光临本店 全场八折 LED").putExtra("dx", 80).putExtra("sd", 50).putExtra("bjys", "#0000FF");
        Led1Activity led = Robolectric.buildActivity(Led1Activity.class, intent).setup().get();
        Screens.idle();
        View board = (View) led.text.getParent();
        float length = led.text.getPaint().measureText(led.text.getText().toString());
        // The text view must be at least as wide as its measured text, so the whole string is laid
        // out rather than cut at the board's edge.
        assertTrue(led.text.getWidth() >= length);
        assertEquals(Color.BLUE, ((ColorDrawable) board.getBackground()).getColor());
        // At fraction 0 the text sits just past the board's right edge, its translation equal to
        // the board width. Near fraction 1 its right end has passed the left edge, so the run
        // covers board width plus text width.
        led.getAnimator().setCurrentFraction(0f);
        assertEquals(board.getWidth(), led.text.getTranslationX(), 1f);
        led.getAnimator().setCurrentFraction(0.999f);
        assertTrue(led.text.getTranslationX() + length < 1);
        // Sd 50 moves twice the board's width in 7 s, whatever the text's length.
        assertEquals(2f * board.getWidth() / 7000, (board.getWidth() + led.text.getWidth()) / (float) led.getAnimator().getDuration(), 0.001f);
    }

    @Test
    public void urlEncodingFlagsEmptyInputEncodesAndCopies() {
        // An empty input sets an error on the input layout instead of toasting.
        Utf8Activity encode = start(Utf8Activity.class);
        Screens.click(encode, "编码");
        assertEquals("请输入文本内容", encode.inputLayout.getError().toString());
        encode.inputEdit.setText("a b&中");
        Screens.click(encode, "编码");
        assertEquals(View.VISIBLE, encode.resultLayout.getVisibility());
        // Encoding is form-style: the space becomes +, & becomes %26, and 中 becomes its three
        // UTF-8 bytes percent-escaped.
        assertEquals("a+b%26%E4%B8%AD", encode.resultText.getText().toString());
        Screens.click(encode, "复制");
        ClipboardManager clipboard = (ClipboardManager) encode.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a+b%26%E4%B8%AD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy confirmation is looked for among the screen's texts, not in a toast.
        assertTrue(Screens.texts(encode).contains("复制成功"));
    }

    @Test
    public void powerSavingShowsItsResultWhenTheAnimationEnds() throws Exception {
        ShengDianActivity saving = start(ShengDianActivity.class);
        Screens.click(saving, "一键省电");
        // The one-click button starts the finish screen and finishes itself.
        Intent finish = shadowOf(saving).getNextStartedActivity();
        assertTrue(saving.isFinishing());
        ShengDianSmFinishActivity done = Robolectric.buildActivity(ShengDianSmFinishActivity.class, finish).setup().get();
        // The result view starts GONE and is expected to appear only once the animation ends.
        assertEquals(View.GONE, done.binding.getResultView().getVisibility());
        // Waits until the animation has a composition before the looper is advanced.
        Pictures.await(() -> done.binding.getAnimationView().getComposition() != null);
        // Robolectric leaves the window's visibility GONE, so the drawable is not told it shows.
        done.binding.getAnimationView().getDrawable().setVisible(true, false);
        // Three seconds of main-looper time run the animation to its end, which swaps the
        // animation view for the result view.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, done.binding.getResultView().getVisibility());
        assertEquals(View.GONE, done.binding.getAnimationView().getVisibility());
    }

    @Test
    public void fileSelectionRecoversTheCheckedPictures() throws Exception {
        // A 4×4 blue PNG is moved into DCIM as lost.png, giving the recovery screen one picture to
        // offer.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        Pictures.png("x.png", 4, 4, Color.BLUE).renameTo(new File(dcim, "lost.png"));
        ImageSourceActivity source = start(ImageSourceActivity.class);
        Screens.click(source, "批量恢复");
        // Recovering with nothing checked only toasts. After select-all, the picture is copied
        // into Pictures/Recovered under the same file name and the screen finishes.
        Screens.click(source, "恢复");
        assertEquals("请至少选中一个文件", ShadowToast.getTextOfLatestToast());
        Screens.click(source, "全选");
        Screens.click(source, "恢复");
        File recovered = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Recovered/lost.png");
        assertTrue(recovered.exists());
        assertTrue(source.isFinishing());

        // The second time the recovered copy is not offered again, so it is not copied onto itself.
        ImageSourceActivity again = start(ImageSourceActivity.class);
        Screens.click(again, "批量恢复");
        Screens.click(again, "全选");
        Screens.click(again, "恢复");
        // Equal sizes show the earlier copy still matches its DCIM source after the second pass.
        assertEquals(new File(dcim, "lost.png").length(), recovered.length());
    }

    @Test
    public void eachSmallScreenClosesThroughItsButton() {
        // Nine screens share the "返回" button. The finish screen closes through "关闭" instead, so it
        // is handled after the loop.
        Class<?>[] screens = {ConversionActivity.class, EatActivity.class, LevelActivity.class, BiaoQingActivity.class,
                ElectricityPriceActivity.class, ElectricalAppliancesActivity.class, ShengDianActivity.class,
                FangDaImgActivity.class, LedActivity.class};
        for (Class<?> type : screens) {
            Activity screen = start(type.asSubclass(Activity.class));
            Screens.click(screen, "返回");
            // The simple class name is the failure message, naming the screen that did not close.
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
        ShengDianSmFinishActivity done = start(ShengDianSmFinishActivity.class);
        Screens.click(done, "关闭");
        assertTrue(done.isFinishing());
    }
}
