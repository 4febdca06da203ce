/*
 * A horizontal bar of text tabs that addItem appends; weight 1 with zero width gives each tab an
 * equal share of the width. A tab's index is fixed when it is added. select recolours every tab,
 * highlighting the chosen one, then reports the index to the listener if one is set. No tab
 * carries the highlight colour until select is first called.
 */
package cn.hzw.doodledemo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom navigation bar: one equal-width tab per item; a tap selects it and tells the listener.
 */
public class MyBottomNavView extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private OnItemSelectedListener listener;

    public MyBottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void addItem(String title) {
        // The index is the child count before this tab is added, so tabs are numbered 0, 1, 2 in
        // the order they are added; this relies on tabs only ever being appended.
        final int index = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextSize(16);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> select(index));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the tab at index as selected and reports it. */
    public void select(int index) {
        // Every child must be a TextView, or the cast throws. An index out of range greys all tabs
        // but is still reported.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? 0xFF5C6BC0 : 0xFF888888);
        }
        // Without a listener, select only recolours the tabs.
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
