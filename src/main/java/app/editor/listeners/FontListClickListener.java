/*
 * Builds and shows the font-picker dialog for the add-text screen. The dialog, list view, font
 * names and adapter are all stored on the activity, because FontItemClickListener later reads
 * fontNames by position and dismisses fontDialog. Names come from the "fontstyle" asset folder, so
 * every file placed there becomes an entry.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;
import com.guiyaqiu.outlinemaster.R;

import adapters.FontListAdapter;

public class FontListClickListener implements View.OnClickListener {
    public final AddTextPageActivity activity;

    public FontListClickListener(AddTextPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddTextPageActivity addTextPageActivity = this.activity;
        addTextPageActivity.fontDialog = new Dialog(addTextPageActivity);
        this.activity.fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        this.activity.fontDialog.requestWindowFeature(1);
        this.activity.fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.activity.fontDialog.setContentView(R.layout.nagyrhaga_font_list);
        this.activity.fontListView = (ListView) this.activity.fontDialog.findViewById(R.id.myFontList);
        LinearLayout linearLayout = (LinearLayout) this.activity.fontDialog.findViewById(R.id.demoforme);
        try {
            // A failure listing the assets is only printed; fontNames and fontAdapter then keep
            // whatever they held before this tap.
            this.activity.fontNames = this.activity.getAssets().list("fontstyle");
            AddTextPageActivity addTextPageActivity2 = this.activity;
            FontListAdapter fontListAdapter = addTextPageActivity2.fontAdapter = new FontListAdapter(addTextPageActivity2, addTextPageActivity2.fontNames);
            this.activity.fontListView.setAdapter(fontListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new RelativeLayout.LayoutParams((this.activity.screenWidth * 914) / 1080, (this.activity.screenHeight * 1699) / 1920).addRule(13);
        // A new FontItemClickListener is attached each time the dialog opens; it applies the
        // chosen typeface and closes this dialog.
        this.activity.fontListView.setOnItemClickListener(new FontItemClickListener(this.activity));
        this.activity.fontAdapter.notifyDataSetChanged();
        this.activity.fontDialog.show();
    }
}
