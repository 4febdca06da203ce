/*
 * Applies the font tapped in the font-list dialog to the add-text field.
 */
package app.editor.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final AddTextPageActivity activity;

    public FontItemClickListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    /**
     * Position i indexes the activity's fontNames directly, so the list must show fonts in that
     * array's order. The typeface stays on the activity, so the applied text bitmap is drawn with
     * it.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The picked font becomes the text's typeface, and the list closes.
        this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), "fontstyle/" + this.activity.fontNames[i]);
        this.activity.editText.setTypeface(this.activity.typeface);
        this.activity.fontDialog.dismiss();
    }
}
