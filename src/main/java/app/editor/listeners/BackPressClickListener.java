/*
 * Sends taps on the second edit screen's back button through the activity's onBackPressed, so they
 * behave the same as the system back key.
 */
package app.editor.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final SecondEditPageActivity activity;

    public BackPressClickListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
