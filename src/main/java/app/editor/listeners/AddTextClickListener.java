/*
 * Opens the add-text screen for a result under the activity's textRequestCode and highlights tool
 * button "3". That screen returns the rendered text through SecondEditPageActivity.textBitmap with
 * RESULT_OK.
 */
package app.editor.listeners;

import android.content.Intent;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class AddTextClickListener implements View.OnClickListener {
    public final SecondEditPageActivity activity;

    public AddTextClickListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, AddTextPageActivity.class), this.activity.textRequestCode);
        this.activity.highlightButton("3");
    }
}
