/*
 * Deletes the creation whose path came in the viewer's "path" intent extra, after first closing
 * the confirmation dialog. It then leaves the viewer via onBackPressed whether or not the delete
 * worked.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationViewPageActivity;
import com.guiyaqiu.outlinemaster.R;

import java.io.File;

public class ConfirmDeleteClickListener implements View.OnClickListener {
    public final MyCreationViewPageActivity activity;
    public final Dialog dialog;

    public ConfirmDeleteClickListener(MyCreationViewPageActivity myCreationViewPageActivity, Dialog dialog) {
        this.activity = myCreationViewPageActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MyCreationViewPageActivity myCreationViewPageActivity = this.activity;
        this.dialog.dismiss();
        File file = new File(myCreationViewPageActivity.intent.getStringExtra("path"));
        // Only a successful delete triggers the media rescan of that path and the success toast; a
        // failed delete shows nothing before going back.
        if (file.delete()) {
            MediaScannerConnection.scanFile(myCreationViewPageActivity, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, null);
            Toast.makeText(myCreationViewPageActivity, R.string.File_Deleted_Successfully, 0).show();
        }
        myCreationViewPageActivity.onBackPressed();
    }
}
