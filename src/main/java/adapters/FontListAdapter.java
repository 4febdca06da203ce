/*
 * Fills a list with the font file names it is given, showing each name without its extension and
 * drawn in its own typeface loaded from assets/fontstyle. Item ids are simply the array positions.
 */
package adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.AddTextPageActivity;

/** The fonts of assets/fontstyle, each name shown in its own font. */
public class FontListAdapter extends BaseAdapter {
    private final AddTextPageActivity activity;
    private final String[] fonts;

    public FontListAdapter(AddTextPageActivity activity, String[] fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is built.
        TextView text = view instanceof TextView ? (TextView) view : new TextView(activity);
        // The regex removes the last dot and what follows, so "Roboto.Bold.ttf" shows as
        // "Roboto.Bold"; a name with no dot stays whole.
        text.setText(fonts[position].replaceFirst("\\.[^.]*$", ""));
        text.setTextSize(20);
        text.setPadding(16, 16, 16, 16);
        // A typeface is created from assets on every call, from the folder plus the full file name
        // with its extension.
        text.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fontstyle/" + fonts[position]));
        return text;
    }
}
