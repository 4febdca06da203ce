/*
 * Declares a getter and setter for one held Android Drawable.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
