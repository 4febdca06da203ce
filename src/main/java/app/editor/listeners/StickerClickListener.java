/*
 * Opens the sticker picker for a result under the activity's stickerRequestCode, which keeps its
 * result apart from the add-text request's textRequestCode. It then highlights tool button "4".
 */
package app.editor.listeners;

import android.content.Intent;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.GetAllStickerActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class StickerClickListener implements View.OnClickListener {
    public final SecondEditPageActivity activity;

    public StickerClickListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, GetAllStickerActivity.class), this.activity.stickerRequestCode);
        this.activity.highlightButton("4");
    }
}
