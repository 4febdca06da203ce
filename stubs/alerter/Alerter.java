package alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Alerter banner library (not served): a coloured banner with a title and a text
 * at the top of the activity, which closes itself after a few seconds or on a tap.
 * create(activity) makes it; setTitle and setText fill it, setBackgroundColorInt colours it, show
 * shows it.
 */
public class Alerter {
    public static final Companion COMPANION = new Companion();

    /** The companion of the library, which creates banners. */
    public static final class Companion {
        public static Alerter create(Companion companion, Activity activity, int layoutId, int defaultsMask) {
            return new Alerter(activity);
        }
    }

    private final Activity activity;
    private final TextView title;
    private final TextView text;
    private final LinearLayout banner;

    Alerter(Activity activity) {
        this.activity = activity;
        banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setPadding(32, 48, 32, 32);
        banner.setBackgroundColor(Color.DKGRAY);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        banner.addView(title);
        banner.addView(text);
        banner.setOnClickListener(v -> hide());
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence value) {
        title.setText(value);
        return this;
    }

    public Alerter setTitle(int resId) {
        title.setText(resId);
        return this;
    }

    public Alerter setText(CharSequence value) {
        text.setText(value);
        return this;
    }

    public Alerter setText(int resId) {
        text.setText(resId);
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        banner.setBackgroundColor(color);
        return this;
    }

    public Alerter show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(banner, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        banner.postDelayed(this::hide, 3000);
        return this;
    }

    void hide() {
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
