package zj;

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
 * a(activity) creates it; f/e set the title, d/c the text, b the colour, g shows it.
 */
public class g_2 {
    public static final a_2 c = new a_2();

    /** The companion of the library, which creates banners. */
    public static final class a_2 {
        public static g_2 a(a_2 companion, Activity activity, int unused, int mask) {
            return new g_2(activity);
        }
    }

    private final Activity activity;
    private final TextView title;
    private final TextView text;
    private final LinearLayout banner;

    g_2(Activity activity) {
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

    public static g_2 a(Activity activity) {
        return new g_2(activity);
    }

    public g_2 f(CharSequence value) {
        title.setText(value);
        return this;
    }

    public g_2 e(int resId) {
        title.setText(resId);
        return this;
    }

    public g_2 d(CharSequence value) {
        text.setText(value);
        return this;
    }

    public g_2 c(int resId) {
        text.setText(resId);
        return this;
    }

    public g_2 b(int color) {
        banner.setBackgroundColor(color);
        return this;
    }

    public g_2 g() {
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
