/*
 * Sets up a text-writing screen with a row of four buttons above an EditText. The close, font,
 * colour and apply listeners each receive this activity. The public fields (text size, typeface,
 * colour, screen size, font dialog, list, names and adapter) are state those listeners can read
 * and change; this class only gives them their starting values. Only the start colour is put on
 * the edit box here.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import adapters.FontListAdapter;
import app.editor.listeners.ApplyTextClickListener;
import app.editor.listeners.ColorPickerClickListener;
import app.editor.listeners.FinishActivityClickListener;
import app.editor.listeners.FontListClickListener;

/** Writes a text in a chosen font and colour; done turns it into a picture for the photo. */
public class AddTextPageActivity extends AppCompatActivity {
    public EditText editText;
    public float textSize = 96f;
    public Typeface typeface = Typeface.DEFAULT;
    public int textColor = Color.WHITE;
    public int screenWidth;
    public int screenHeight;
    public Dialog fontDialog;
    public ListView fontListView;
    public String[] fontNames;
    public FontListAdapter fontAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width and height are in pixels, read from the display metrics once at creation.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        editText = new EditText(this);
        editText.setHint("输入文字");
        // The gray background keeps the default white text visible while typing.
        editText.setBackgroundColor(Color.GRAY);
        editText.setTextColor(textColor);
        LinearLayout buttons = new LinearLayout(this);
        String[] titles = {"关闭", "字体", "颜色", "完成"};
        // Titles and listeners are paired by index. Both arrays must keep the same length and
        // order, because the loop runs over titles and would throw ArrayIndexOutOfBoundsException
        // if listeners were shorter.
        android.view.View.OnClickListener[] listeners = {new FinishActivityClickListener(this), new FontListClickListener(this),
                new ColorPickerClickListener(this), new ApplyTextClickListener(this)};
        for (int i = 0; i < titles.length; i++) {
            Button button = new Button(this);
            button.setText(titles[i]);
            button.setOnClickListener(listeners[i]);
            buttons.addView(button);
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(buttons);
        column.addView(editText);
        setContentView(column);
    }
}
