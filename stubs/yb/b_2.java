package yb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour-picker dialog builder (not served): a row of `density` hue swatches
 * (and, with i, a darker row) under the dialog's title; a tap picks a colour and tells the
 * listeners in c.x; with h the picked colour's code is shown. The positive button hands the
 * picked colour to its a_2.
 */
public class b_2 {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /** The dialog's title and negative button. */
    public static class Dialog {
        final AlertDialog.Builder builder;

        Dialog(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Dialog setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Dialog c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }
    }

    /** The swatches. */
    public static class Picker extends LinearLayout {
        public final List<OnColorSelectedListener> x = new ArrayList<>();
        int density = 8;
        int selected;
        int codeColor = Color.DKGRAY;

        Picker(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void setDensity(int density) {
            this.density = density;
        }

        public void setColorEditTextColor(int color) {
            codeColor = color;
        }

        void build(boolean darkRow, boolean showCode) {
            TextView code = new TextView(getContext());
            code.setTextColor(codeColor);
            for (float value : darkRow ? new float[] {1f, 0.5f} : new float[] {1f}) {
                LinearLayout row = new LinearLayout(getContext());
                for (int k = 0; k < density; k++) {
                    int color = Color.HSVToColor(new float[] {360f * k / density, 1f, value});
                    View swatch = new View(getContext());
                    swatch.setBackgroundColor(color);
                    swatch.setOnClickListener(v -> {
                        selected = color;
                        code.setText(String.format("#%06X", color & 0xFFFFFF));
                        for (OnColorSelectedListener l : x) {
                            l.onColorSelected(color);
                        }
                    });
                    row.addView(swatch, new LayoutParams(0, 96, 1));
                }
                addView(row);
            }
            if (showCode) {
                code.setText(String.format("#%06X", selected & 0xFFFFFF));
                addView(code);
            }
        }
    }

    public final Dialog a;
    public final Picker c;
    public boolean i;
    public boolean h;
    private CharSequence positiveText;
    private a_2 positive;

    public b_2(Context context) {
        a = new Dialog(context);
        c = new Picker(context);
    }

    public b_2 e(int initialColor) {
        c.selected = initialColor;
        return this;
    }

    /** Wheel type: the stand-in draws swatches for every type. */
    public b_2 g(int type) {
        return this;
    }

    public b_2 f(CharSequence text, a_2 listener) {
        positiveText = text;
        positive = listener;
        return this;
    }

    public AlertDialog a() {
        c.build(i, h);
        a.builder.setView(c);
        if (positive != null) {
            a.builder.setPositiveButton(positiveText, (dialog, which) -> positive.a(dialog, c.selected, new Integer[] {c.selected}));
        }
        return a.builder.create();
    }
}
