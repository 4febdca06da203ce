/*
 * Shows the delete-confirmation dialog on the creation viewer. Submit hands off to
 * ConfirmDeleteClickListener, which deletes the file and leaves the viewer; cancel only dismisses
 * through DismissDialogClickListener.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.MyCreationViewPageActivity;
import com.guiyaqiu.outlinemaster.R;

public class DeleteDialogClickListener implements View.OnClickListener {
    public final MyCreationViewPageActivity activity;

    public DeleteDialogClickListener(MyCreationViewPageActivity myCreationViewPageActivity) {
        this.activity = myCreationViewPageActivity;
    }

    @Override
    public void onClick(View view) {
        MyCreationViewPageActivity myCreationViewPageActivity = this.activity;
        Dialog dialog = new Dialog(myCreationViewPageActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Feature 1 is FEATURE_NO_TITLE, requested before setContentView as Android requires; the
        // transparent background lets the layout's own shape show.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.nagyrhaga_delete_dailog);
        ImageView submitButton = (ImageView) dialog.findViewById(R.id.submit);
        // One params object, centered by rule 13 (CENTER_IN_PARENT), sizes both buttons at 280x120
        // of a 1080-wide reference, which is 186x80 px on a 720 px screen.
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((myCreationViewPageActivity.screenWidth * 280) / 1080, (myCreationViewPageActivity.screenWidth * 120) / 1080);
        buttonParams.addRule(13);
        submitButton.setLayoutParams(buttonParams);
        ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancel);
        cancelButton.setLayoutParams(buttonParams);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.mainLay);
        // The panel scales the same way from 900x588, giving 600x392 px when screenWidth is 720;
        // its height follows the width, not the screen height.
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams((myCreationViewPageActivity.screenWidth * 900) / 1080, (myCreationViewPageActivity.screenWidth * 588) / 1080);
        linearLayout.setLayoutParams(panelParams);
        submitButton.setOnClickListener(new ConfirmDeleteClickListener(myCreationViewPageActivity, dialog));
        cancelButton.setOnClickListener(new DismissDialogClickListener(myCreationViewPageActivity, dialog));
        dialog.show();
    }
}
