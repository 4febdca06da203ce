/*
 * Ends cropping by putting the crop view's cropped image into the static
 * FirstEditPageActivity.croppedBitmap. The screen then finishes with RESULT_OK (-1) so the caller
 * knows to read it.
 */
package app.editor.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.CropImagePageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;

public class CropDoneClickListener implements View.OnClickListener {
    public final CropImagePageActivity activity;

    public CropDoneClickListener(CropImagePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FirstEditPageActivity.croppedBitmap = this.activity.cropImageView.getCroppedImage();
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
