/*
 * Renders the typed text into a bitmap sized to fit it, using the add-text screen's size, color
 * and typeface. It returns the bitmap to the edit screen through the static
 * SecondEditPageActivity.textBitmap and finishes with RESULT_OK (-1); empty input only shows a
 * toast.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;
import com.guiyaqiu.outlinemaster.R;

public class ApplyTextClickListener implements View.OnClickListener {
    public final AddTextPageActivity activity;

    public ApplyTextClickListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only an exactly empty string is rejected, so a string of spaces still renders.
        if (!this.activity.editText.getText().toString().equals("")) {
            AddTextPageActivity addTextPageActivity = this.activity;
            String text = addTextPageActivity.editText.getText().toString();
            float textSize = this.activity.textSize;
            int textColor = this.activity.editText.getCurrentTextColor();
            // Render the entered text into a bitmap sized to fit it
            Paint paint = new Paint(1);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            paint.setTypeface(addTextPageActivity.typeface);
            paint.setTextAlign(Paint.Align.LEFT);
            // ascent() is negative, so baseline is the distance from the bitmap top to the
            // baseline. With ascent -37.2 and descent 9.8 the height is (int)(47.0 + 0.5) = 47 px,
            // and glyphs drawn at y = 37.2 fit without clipping.
            float baseline = -paint.ascent();
            Bitmap bitmap = Bitmap.createBitmap((int) (paint.measureText(text) + 0.5F),
                    (int) (paint.descent() + baseline + 0.5F), Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(text, 0.0F, baseline, paint);
            if (bitmap != null) {
                SecondEditPageActivity.textBitmap = bitmap;
                this.activity.setResult(-1);
                this.activity.finish();
                return;
            }
            return;
        }
        Toast.makeText(this.activity, R.string.Enter_Text, 0).show();
    }
}
