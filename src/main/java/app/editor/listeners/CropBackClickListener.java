/*
 * Routes the crop screen's back button to the activity's onBackPressed, so it leaves the crop
 * screen exactly as the system back key does.
 */
package app.editor.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.CropImagePageActivity;

public class CropBackClickListener implements View.OnClickListener {
    public final CropImagePageActivity activity;

    public CropBackClickListener(CropImagePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
