/*
 * Swallows clicks with no effect; the edit activity passed to the constructor is not kept.
 */
package app.editor.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(SecondEditPageActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
