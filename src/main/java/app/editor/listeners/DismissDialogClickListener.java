/*
 * Closes the delete-confirmation dialog and keeps the creation. The activity passed to the
 * constructor is ignored, so only the dialog is held.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationViewPageActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(MyCreationViewPageActivity myCreationViewPageActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
