/*
 * Plays a drawing video and lets the user step through it. The video is prepared paused,
 * StepClickListener advances one step per click on the play button, and the back button undoes a
 * step by seeking to an earlier position. stepCount, the player and the handler fields are shared
 * with StepClickListener, which writes them directly. onDestroy cancels the pending step callback
 * and releases the player.
 */
package cn.hzw.doodledemo.draw;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.guiyaqiu.outlinemaster.R;

public class DrawActivity extends AppCompatActivity {
    public Uri drawUri;
    public int stepCount;
    /**
     * Per-step playback positions in milliseconds, used by seekTo when stepping back. Index k is
     * used when leaving step k + 2.
     */
    public int[] stepTimes;
    public long stepTimeMs;

    public PlayerView playerView;
    public ExoPlayer player;
    public Button playButton;
    public Handler handler;
    public Runnable stepRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_draw);

        drawUri = Uri.parse(getIntent().getStringExtra("DRAWURI"));
        // DRAWSTEPS defaults to -1 when absent, and StepClickListener then skips stepping and only
        // switches the label to coloring.
        int stepTotal = getIntent().getIntExtra("DRAWSTEPS", -1);
        stepTimes = getIntent().getIntArrayExtra("DRAWTIMES");

        RelativeLayout adLayout = findViewById(R.id.ad_layout);
        playerView = findViewById(R.id.playerView);
        playButton = findViewById(R.id.btnPlay);
        Button backButton = findViewById(R.id.btnBack);

        Uri fUri = drawUri;

        // Plays the drawing video: one media item, prepared and paused until the first step.
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(fUri));
        player.prepare();

        playButton.setText("开始绘画");
        playButton.setOnClickListener(new StepClickListener(this, backButton, stepTotal));
        // stepCount is still 0 at creation, so the back button starts greyed out and disabled.
        if (stepCount == 0) {
            backButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dark_gray));
            backButton.setEnabled(false);
        } else {
            backButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_black));
            backButton.setEnabled(true);
        }
        backButton.setOnClickListener(v -> {
            Log.e("TAG", "onClick: " + stepCount);
            // Worked case: at step 3 the video seeks to stepTimes[1] and the count drops to 2,
            // while at step 1 it seeks to the start. Playback is paused after the seek, so the
            // next step runs only from the play button.
            if (stepCount == 1){
                stepTimeMs = 0;
            } else if (stepCount > 0){
                stepTimeMs = (long) stepTimes[stepCount - 2];
            }
            player.seekTo(stepTimeMs);
            player.setPlayWhenReady(false);
            stepCount--;
            if (stepCount == 0) {
                // At zero the label resets and the back button is disabled again, so stepCount
                // cannot go below zero through this button.
                playButton.setText("Start Draw");
                backButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dark_gray));
                backButton.setEnabled(false);
            } else {
                playButton.setText("Step " + stepCount);
                backButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_black));
                backButton.setEnabled(true);
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applied after finish so the exit slides the opposite way to the entry animation set in
        // onCreate.
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields hold only the most recently posted StepRunnable, which is removed before
        // the player is released.
        if (handler != null && stepRunnable != null) {
            handler.removeCallbacks(stepRunnable);
        }
        player.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "false" + "onResume: " + drawUri);
    }

}
