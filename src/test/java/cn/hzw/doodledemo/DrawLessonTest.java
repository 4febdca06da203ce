/*
 * Drives a drawing lesson and the colouring screen it leads to under Robolectric. lesson builds a
 * DrawActivity from an intent that carries a raw video resource, a step count, per-step times and
 * a thumbnail name, then runs it through setup. The first test presses play and back and reads the
 * activity's stepCount, stepTimeMs and button labels. The second follows the activity through
 * pause, stop and destroy and reads its player state. The third loads a ColoringBookActivity under
 * native graphics and taps its image to fill one region.
 */
package cn.hzw.doodledemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.guiyaqiu.outlinemaster.R;
import com.guiyaqiu.outlinemaster.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.hzw.doodledemo.draw.DrawActivity;
import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity;

/** The step and back rules of a drawing lesson, and the colouring fill it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DrawLessonTest {

    /**
     * Returns the controller rather than the activity so callers can also drive the later
     * lifecycle. The two DRAWTIMES entries pair with the steps: at step 1, stepTimeMs reads 1000.
     */
    static ActivityController<DrawActivity> lesson(int steps) {
        Intent intent = new Intent().putExtra("DRAWURI", "android.resource://com.guiyaqiu.outlinemaster/" + R.raw.bear)
                .putExtra("DRAWSTEPS", steps).putExtra("DRAWTIMES", new int[] {1000, 2000})
                .putExtra("THUMB", "bear_thumbnail.webp");
        return Robolectric.buildActivity(DrawActivity.class, intent).setup();
    }

    @Test
    public void playStepsForwardBackStepsBackAndTheLastStepOpensColouring() {
        DrawActivity activity = lesson(2).get();
        Button play = activity.findViewById(R.id.btnPlay);
        Button back = activity.findViewById(R.id.btnBack);
        assertEquals("开始绘画", play.getText().toString());
        assertFalse(back.isEnabled());

        // With two steps, two play clicks move the label from "开始绘画" through "Step 1" to "Start
        // Coloring".
        activity.player.setPlayWhenReady(false);
        play.performClick();
        assertEquals(1, activity.stepCount);
        assertEquals("Step 1", play.getText().toString());
        activity.player.setPlayWhenReady(false);
        play.performClick();
        assertEquals("Start Coloring", play.getText().toString());

        // Back undoes one step at a time. From the end it returns to step 1 with that step's 1000
        // ms from DRAWTIMES[0]; a second back returns to the start and disables the button again.
        back.performClick();
        assertEquals(1, activity.stepCount);
        assertEquals("Step 1", play.getText().toString());
        assertEquals(1000, activity.stepTimeMs);
        back.performClick();
        assertEquals("Start Draw", play.getText().toString());
        assertFalse(back.isEnabled());

        // Two more play clicks reach the last step. The third click is made on "Start Coloring",
        // so it starts the colouring screen instead of advancing.
        activity.player.setPlayWhenReady(false);
        play.performClick();
        activity.player.setPlayWhenReady(false);
        play.performClick();
        play.performClick();
        Intent colouring = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColoringBookActivity.class.getName(), colouring.getComponent().getClassName());
        // The THUMB extra becomes bigpic by gaining the SecretGarden assets prefix, and LEARN is
        // set to true.
        assertEquals("assets://SecretGarden/bear_thumbnail.webp", colouring.getStringExtra("bigpic"));
        assertTrue(colouring.getBooleanExtra("LEARN", false));
    }

    @Test
    public void leavingTheLessonReleasesItsPlayer() {
        ActivityController<DrawActivity> controller = lesson(2);
        // After setup the player is out of STATE_IDLE; pause, stop and destroy must bring it back
        // to STATE_IDLE.
        assertNotEquals(Player.STATE_IDLE, controller.get().player.getPlaybackState());
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, controller.get().player.getPlaybackState());
    }

    /**
     * Native graphics mode makes getPixel return the decoded picture's real pixels, which the fill
     * checks depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapFillsOnlyTheTouchedRegion() {
        Intent intent = new Intent().putExtra("bigpic", "assets://SecretGarden/bear_thumbnail.webp");
        ColoringBookActivity activity = Robolectric.buildActivity(ColoringBookActivity.class, intent).setup().get();
        Screens.idle();
        Bitmap picture = activity.picture;
        // Samples are taken before the tap: (120,120) must be white inside the outline, (62,120)
        // lies on the outline, and (10,10) is white background outside it.
        int inside = picture.getPixel(120, 120);
        int outline = picture.getPixel(62, 120);
        assertEquals(Color.WHITE, picture.getPixel(10, 10));
        // The image is the third child of the content view's first child, so this path depends on
        // the layout's child order.
        ImageView image = (ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at the view's centre serves as the tap. Afterwards (120,120) must hold
        // activity.color while the outside corner stays white and the outline pixel is unchanged,
        // showing the fill stopped at the outline.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f, 0));
        assertEquals(Color.WHITE, inside);
        assertEquals(activity.color, picture.getPixel(120, 120));
        assertEquals(Color.WHITE, picture.getPixel(10, 10));
        assertEquals(outline, picture.getPixel(62, 120));
    }
}
