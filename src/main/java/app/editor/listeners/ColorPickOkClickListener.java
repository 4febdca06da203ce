/*
 * Applies the picker's color when the dialog's OK button is tapped, then closes the dialog.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.larswerkman.holocolorpicker.ColorPicker;

public class ColorPickOkClickListener implements View.OnClickListener {
    public final AddTextPageActivity activity;
    public final ColorPicker colorPicker;
    public final Dialog dialog;

    public ColorPickOkClickListener(AddTextPageActivity activity, ColorPicker colorPicker, Dialog dialog) {
        this.activity = activity;
        this.colorPicker = colorPicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Storing the color in textColor makes the next picker open seeded with it. Setting both
        // the text and hint colors previews it even while the field is empty, and the applied text
        // bitmap later reads it back via getCurrentTextColor.
        this.activity.textColor = this.colorPicker.getColor();
        this.activity.editText.setTextColor(this.activity.textColor);
        this.activity.editText.setHintTextColor(this.activity.textColor);
        this.dialog.dismiss();
    }
}
