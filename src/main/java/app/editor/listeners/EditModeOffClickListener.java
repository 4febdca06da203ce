/*
 * Switches the edit screen's EditStateController out of edit mode when tapped. The null check
 * makes the tap a no-op until the activity has a controller; the save flow takes the same step
 * before capturing.
 */
package app.editor.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.EditStateController;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class EditModeOffClickListener implements View.OnClickListener {
    public final SecondEditPageActivity activity;

    public EditModeOffClickListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditStateController controller = this.activity.editController;
        if (controller != null) {
            controller.setInEdit(false);
        }
    }
}
