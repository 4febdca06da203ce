package yb;

import android.content.DialogInterface;

/** Stand-in for the colour-picker library's positive-button listener (not served). */
public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
