package cn.hzw.doodledemo.draw;

/**
 * Watches the playing video and pauses it once it reaches the end time of the current step.
 */
public class StepRunnable implements Runnable {
    public final StepClickListener listener;

    public StepRunnable(StepClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DrawActivity activity = listener.drawActivity;
        int step = Math.min(activity.stepCount, activity.stepTimes.length) - 1;
        if (step >= 0 && activity.player.getCurrentPosition() >= activity.stepTimes[step]) {
            activity.player.setPlayWhenReady(false);
        } else {
            activity.handler.postDelayed(this, 100);
        }
    }
}
