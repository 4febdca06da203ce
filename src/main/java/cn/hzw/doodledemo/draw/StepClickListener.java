/*
 * Handles DrawActivity's play button, advancing one video step per click and, after the last step,
 * opening the coloring book. Every click re-enables the back button passed in as button, and
 * clicks made while the video is playing do not step.
 */
package cn.hzw.doodledemo.draw;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import cn.hzw.doodledemo.new_color.activity.ColoringBookActivity;

import com.guiyaqiu.outlinemaster.R;

import coloring.ColoringSettings;

public class StepClickListener implements View.OnClickListener {

    public final DrawActivity drawActivity;
    public final Button button;
    public final int stepLimit;

    @Override
    public void onClick(View v) {
        button.setBackground(ContextCompat.getDrawable(drawActivity, R.drawable.bg_black));
        button.setEnabled(true);
        // Text equality decides the mode. Once the label reads Start Coloring, a click opens
        // ColoringBookActivity with a SecretGarden asset path built from the THUMB extra and LEARN
        // set, instead of stepping.
        if (drawActivity.playButton.getText().equals("Start Coloring")) {
            ColoringSettings.enabled = false;
            Intent toColoring = new Intent(drawActivity, ColoringBookActivity.class);
            String bigPic = "assets://" + "SecretGarden" + "/" + drawActivity.getIntent().getStringExtra("THUMB");
            toColoring.putExtra("bigpic", bigPic);
            toColoring.putExtra("LEARN", true);
            drawActivity.startActivity(toColoring);
            return;
        }

        if (drawActivity.player != null && !drawActivity.player.isPlaying()) {
            Log.e("TAG", drawActivity.stepCount + " onClick: " + stepLimit);
            // With stepLimit 3, successive clicks take stepCount to 1, 2 and 3, and the third
            // click also sets Start Coloring. With stepLimit -1, 0 <= -1 fails, so the first click
            // only changes the label.
            if (drawActivity.stepCount <= stepLimit) {
                drawActivity.stepCount++;
                drawActivity.playButton.setText("Step " + drawActivity.stepCount);
                drawActivity.player.setPlayWhenReady(true);
                // Playback starts now and a StepRunnable is posted 100 ms later. The handler and
                // runnable are stored on the activity so that onDestroy can cancel the runnable.
                drawActivity.handler = new Handler();
                drawActivity.stepRunnable = new StepRunnable(this);
                drawActivity.handler.postDelayed(drawActivity.stepRunnable, 100);
            }

            if (drawActivity.stepCount >= stepLimit) {
                drawActivity.playButton.setText("Start Coloring");
            }
        }
    }

    public StepClickListener(DrawActivity drawActivity, Button button, int stepLimit) {
        this.drawActivity = drawActivity;
        this.button = button;
        this.stepLimit = stepLimit;
    }

}
