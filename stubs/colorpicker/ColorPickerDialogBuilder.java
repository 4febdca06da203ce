package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour-picker dialog builder (not served): a row of `density` hue swatches
 * (and, with isLightnessSliderEnabled, a darker row) under the dialog's title; a tap picks a
 * colour and tells the view's listeners; with isColorEditEnabled the picked colour's code is
 * shown. The positive button hands the picked colour to its ColorPickerClickListener.
 */
public class ColorPickerDialogBuilder {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /** The swatches. */
    public static class ColorPickerView extends LinearLayout {
        public final List<OnColorSelectedListener> listeners = new ArrayList<>();
        int density = 8;
        int selected;
        int codeColor = Color.DKGRAY;

        ColorPickerView(Context context) {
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
            // Lightness is one extra row at half value here, not the library's continuous slider,
            // so at most 2 × density colours can be picked.
            for (float value : darkRow ? new float[] {1f, 0.5f} : new float[] {1f}) {
                LinearLayout row = new LinearLayout(getContext());
                for (int k = 0; k < density; k++) {
                    // Hues are evenly spaced at full saturation, so with density 8, k=3 gives hue
                    // 135; the library's wheel also offers paler colours toward its centre.
                    int color = Color.HSVToColor(new float[] {360f * k / density, 1f, value});
                    View swatch = new View(getContext());
                    swatch.setBackgroundColor(color);
                    swatch.setOnClickListener(v -> {
                        selected = color;
                        code.setText(String.format("#%06X", color & 0xFFFFFF));
                        for (OnColorSelectedListener l : listeners) {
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

    public final AlertDialog.Builder builder;
    public final ColorPickerView colorPickerView;
    public boolean isLightnessSliderEnabled;
    public boolean isColorEditEnabled;
    private CharSequence positiveText;
    private ColorPickerClickListener positive;

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        colorPickerView.selected = initialColor;
        return this;
    }

    /** Wheel type: the stand-in draws swatches for every type. */
    public ColorPickerDialogBuilder wheelType(int type) {
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        positiveText = text;
        positive = listener;
        return this;
    }

    public AlertDialog build() {
        colorPickerView.build(isLightnessSliderEnabled, isColorEditEnabled);
        builder.setView(colorPickerView);
        if (positive != null) {
            // allColors holds only the selected colour, where the library passes one entry per
            // picker slot.
            builder.setPositiveButton(positiveText, (dialog, which) -> positive.onClick(dialog, colorPickerView.selected, new Integer[] {colorPickerView.selected}));
        }
        return builder.create();
    }
}
