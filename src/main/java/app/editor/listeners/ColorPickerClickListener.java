/*
 * Builds and shows a fresh color-picker dialog on each tap, seeded with the add-text screen's
 * current textColor. The color wheel is linked to a saturation/value bar and an opacity bar. OK
 * hands the chosen color to ColorPickOkClickListener, which stores it and dismisses the dialog,
 * while cancel only dismisses it through CancelDialogClickListener.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.guiyaqiu.outlinemaster.R;

public class ColorPickerClickListener implements View.OnClickListener {
    public final AddTextPageActivity activity;

    public ColorPickerClickListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddTextPageActivity addTextPageActivity = this.activity;
        Dialog dialog = new Dialog(addTextPageActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.nagyrhaga_pop_color);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.mainLay);
        // Sizes scale from a 1080-wide reference by screenWidth. On a 720 px screen the panel is
        // 850*720/1080 = 566 by 1090*720/1080 = 726 px.
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams((this.activity.screenWidth * 850) / 1080, (this.activity.screenWidth * 1090) / 1080);
        linearLayout.setLayoutParams(panelParams);
        // Any failure setting the title's typeface, such as a missing title view, is swallowed so
        // the dialog still opens.
        try {
            TextView textView = (TextView) dialog.findViewById(R.id.title);
            textView.setTypeface(this.activity.typeface);
        } catch (Exception e) {
            e.toString();
        }
        ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancel);
        ImageView okButton = (ImageView) dialog.findViewById(R.id.ok);
        // Both buttons share one params object, 280x120 on the 1080 reference, centered
        // horizontally by rule 14 (CENTER_HORIZONTAL).
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((this.activity.screenWidth * 280) / 1080, (this.activity.screenWidth * 120) / 1080);
        buttonParams.addRule(14);
        cancelButton.setLayoutParams(buttonParams);
        okButton.setLayoutParams(buttonParams);
        ColorPicker colorPicker = (ColorPicker) dialog.findViewById(R.id.picker);
        SVBar sVBar = (SVBar) dialog.findViewById(R.id.svbar);
        OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams((this.activity.screenWidth * 500) / 1080, (this.activity.screenWidth * 500) / 1080);
        pickerParams.gravity = 17;
        colorPicker.setLayoutParams(pickerParams);
        // Attach the saturation/value and opacity bars to the picker
        colorPicker.addSVBar(sVBar);
        colorPicker.addOpacityBar(opacityBar);
        // The old center color shows the previous color beside the new one. Each bar is set too,
        // so all three controls start on the same color.
        colorPicker.setOldCenterColor(this.activity.textColor);
        colorPicker.setColor(this.activity.textColor);
        sVBar.setColor(this.activity.textColor);
        opacityBar.setColor(this.activity.textColor);
        cancelButton.setOnClickListener(new CancelDialogClickListener(this.activity, dialog));
        okButton.setOnClickListener(new ColorPickOkClickListener(this.activity, colorPicker, dialog));
        dialog.show();
    }
}
