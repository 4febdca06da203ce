/*
 * Sends taps on the first edit screen's back button through the activity's onBackPressed, so
 * leaving works the same as with the system back key.
 */
package app.editor.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;

public class FirstEditBackClickListener implements View.OnClickListener {
    public final FirstEditPageActivity activity;

    public FirstEditBackClickListener(FirstEditPageActivity firstEditPageActivity) {
        this.activity = firstEditPageActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
