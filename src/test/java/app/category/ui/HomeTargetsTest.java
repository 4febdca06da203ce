/*
 * Runs the home, sketchbook and tool screens under Robolectric on a tall window. It checks which
 * activity each tap starts and with which extras, then builds those target activities from the
 * captured intents and checks what they show. Taps go through Screens.click by visible text, and
 * started activities are read from the shadow of the tapping activity rather than actually
 * launched. Helpers build a fresh MainActivity for a tab, search a view tree depth first, and take
 * the first child of a screen's content view as its grid.
 */
package app.category.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.base.toolslibrary.activity.draw.DrawActivity;
import com.base.toolslibrary.draw.Drawing3Activity;
import com.example.coloring_book.activity.OffLineTypeActivity;
import com.example.tallynotes.ui.NotebookActivity;
import com.guiyaqiu.outlinemaster.MainActivity;
import com.guiyaqiu.outlinemaster.Screens;
import com.Leenah.coloringbook.CategoryItemsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.hzw.doodledemo.ImageCategoryActivity;

/** The screens that the home tiles, the sketchbook cards and the tool grid open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class HomeTargetsTest {

    /**
     * Builds and fully starts a new MainActivity, then taps the tab with the given title; the
     * returned activity is the one whose started intents the tests read.
     */
    static MainActivity tab(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, title);
        return main;
    }

    /**
     * Pre-order depth-first search: the view itself is tested before its children, and the first
     * match in child order wins. It returns null when nothing matches, so a caller that chains a
     * call on the result fails with a NullPointerException.
     */
    static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Takes the first child of the content frame as the grid; a screen with another root view
     * fails the cast.
     */
    static GridView grid(Activity activity) {
        return (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStrokeOnTheBoardUsesThePickedColour() {
        // Opens the colour picker, clicks the swatch of pure blue, confirms, and then draws a
        // stroke to check that the pixels under it take that colour.
        DrawActivity board = Robolectric.buildActivity(DrawActivity.class).setup().get();
        Screens.click(board, "画笔颜色");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Hue 225 at full saturation and value is an opaque blue. The swatch is found by exact
        // colour match, so the picker must offer exactly this value.
        int blue = android.graphics.Color.HSVToColor(new float[] {225f, 1f, 1f});
        // Only a clickable view whose ColorDrawable background has that colour counts, so a
        // non-clickable view painted the same colour is passed over.
        find(picker.getWindow().getDecorView(), v -> v.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) v.getBackground()).getColor() == blue && v.hasOnClickListeners()).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();

        // A down at (20, 40) and a move to (200, 40) draw a line along y = 40. The point (100, 40)
        // lies on the stroke, and (100, 120), 80 pixels below it, must stay white.
        long t = SystemClock.uptimeMillis();
        board.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        board.drawingView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 40, 0));
        assertEquals(blue, board.drawingView.getBitmap().getPixel(100, 40));
        assertEquals(android.graphics.Color.WHITE, board.drawingView.getBitmap().getPixel(100, 120));
    }

    @Test
    public void drawing3ShowsItsTitle() {
        // The title arrives as the 标题 extra and must appear among the screen's texts.
        Drawing3Activity shapes = Robolectric.buildActivity(Drawing3Activity.class, new Intent().putExtra("标题", "图形")).setup().get();
        assertTrue(Screens.texts(shapes).contains("图形"));
    }

    @Test
    public void sketchbookShowsItsSectionsAndCardsPassTheirExtras() {
        // The sketchbook tab must show all five section labels; each failure message carries the
        // whole text list.
        MainActivity main = tab("画本");
        List<String> texts = Screens.texts(main);
        for (String s : new String[] {"今日任务", "分类涂鸦", "点击分类 即可开始涂色", "离线画本", "今日涂色"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // The 动物 card must open CategoryItemsActivity with code 3, and the 曼荼罗 card must open the
        // offline list with that name as its classify extra.
        Screens.click(main, "动物");
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryItemsActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(3, category.getIntExtra("code", 0));
        Screens.click(main, "曼荼罗");
        Intent offline = shadowOf(main).getNextStartedActivity();
        assertEquals(OffLineTypeActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals("曼荼罗", offline.getStringExtra("classify"));
    }

    @Test
    public void categoryAndClassifyScreensListTheirPictures() {
        // Code 3 lists six pictures, while code 0 gives an empty grid rather than failing.
        CategoryItemsActivity animals = Robolectric.buildActivity(CategoryItemsActivity.class, new Intent().putExtra("code", 3)).setup().get();
        assertEquals(6, grid(animals).getAdapter().getCount());
        CategoryItemsActivity unknown = Robolectric.buildActivity(CategoryItemsActivity.class, new Intent().putExtra("code", 0)).setup().get();
        assertEquals(0, grid(unknown).getAdapter().getCount());
        // The mandala folder lists two pictures. Clicking position 1, the second item, must open
        // mandala2 through the bigpic extra.
        OffLineTypeActivity mandala = Robolectric.buildActivity(OffLineTypeActivity.class, new Intent().putExtra("classify", "曼荼罗")).setup().get();
        assertEquals(2, grid(mandala).getAdapter().getCount());
        grid(mandala).performItemClick(null, 1, 1);
        assertEquals("assets://offline/mandala/mandala2.webp", shadowOf(mandala).getNextStartedActivity().getStringExtra("bigpic"));
    }

    @Test
    public void toolGridOpensTheNotebookWhichKeepsItsText() {
        MainActivity main = tab("工具");
        Screens.click(main, "笔记本");
        Intent notebook = shadowOf(main).getNextStartedActivity();
        assertEquals(NotebookActivity.class.getName(), notebook.getComponent().getClassName());
        // Types into the notebook's editor, the first child of its content view. It then takes the
        // first instance through pause, stop and destroy, so that whatever it saves on the way out
        // has been written.
        ActivityController<NotebookActivity> first = Robolectric.buildActivity(NotebookActivity.class, notebook).setup();
        ((EditText) ((ViewGroup) first.get().findViewById(android.R.id.content)).getChildAt(0)).setText("买画笔");
        first.pause().stop().destroy();
        // A second instance built from the same intent must show the text again, so the text
        // outlives the first instance.
        NotebookActivity second = Robolectric.buildActivity(NotebookActivity.class, notebook).setup().get();
        assertTrue(Screens.texts(second).contains("买画笔"));
    }

    @Test
    public void toolGridOpensTheCategoryScreenHostingTheSketchbook() {
        MainActivity main = tab("工具");
        Screens.click(main, "分类涂色");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageCategoryActivity.class.getName(), opened.getComponent().getClassName());
        // The category screen hosts the sketchbook, whose 分类速写本 text must show both before and
        // after the controller recreates the activity.
        ActivityController<ImageCategoryActivity> controller = Robolectric.buildActivity(ImageCategoryActivity.class, opened).setup();
        assertTrue(Screens.texts(controller.get()).contains("分类速写本"));
        // A rotation recreates the screen, and the restored fragment finds its container again.
        controller.recreate();
        assertTrue(Screens.texts(controller.get()).contains("分类速写本"));
    }
}
