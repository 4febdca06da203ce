/*
 * Closes the add-text screen without setting a result, so the edit screen receives a cancelled
 * result.
 */
package app.editor.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;

public class FinishActivityClickListener implements View.OnClickListener {
    public final AddTextPageActivity activity;

    public FinishActivityClickListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
