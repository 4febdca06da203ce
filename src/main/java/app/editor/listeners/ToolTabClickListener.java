/*
 * Switches the second edit screen to tool tab "0". prepareEditTab runs first, then the tab id is
 * recorded and shown, and tool button "1" is highlighted.
 */
package app.editor.listeners;

import android.view.View;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

public class ToolTabClickListener implements View.OnClickListener {
    public final SecondEditPageActivity activity;

    public ToolTabClickListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.prepareEditTab();
        this.activity.selectedTab = "0";
        this.activity.showTab("0");
        this.activity.highlightButton("1");
    }
}
