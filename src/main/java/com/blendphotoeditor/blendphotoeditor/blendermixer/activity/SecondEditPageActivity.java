/*
 * Builds the editor from a top bar, a FrameLayout holding the photo and placed items, a tools row,
 * a filter list and four tab buttons; each listener receives this activity. showTab and
 * highlightButton switch tabs, and applyFilter repaints the photo from
 * FirstEditPageActivity.sourceBitmap. onActivityResult places the text page's static textBitmap,
 * or the sticker page's resource id, as a new EditStateController. Only the newest item is held in
 * editController.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.guiyaqiu.outlinemaster.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import app.editor.listeners.AddTextClickListener;
import app.editor.listeners.BackPressClickListener;
import app.editor.listeners.EditModeOffClickListener;
import app.editor.listeners.FilterListClickListener;
import app.editor.listeners.NoOpClickListener;
import app.editor.listeners.SaveCreationClickListener;
import app.editor.listeners.StickerClickListener;
import app.editor.listeners.ToolTabClickListener;
import dialog.LoadingDialog;

/**
 * The photo editor's second page: the cropped photo with filters, texts and stickers placed on it,
 * saved as one picture.
 */
public class SecondEditPageActivity extends AppCompatActivity {
    public static SecondEditPageActivity instance;
    /**
     * The text page's result is read from this static field rather than from the intent. It must
     * therefore hold the rendered text before that page finishes with OK.
     */
    public static Bitmap textBitmap;
    public static Bitmap savedBitmap;

    /**
     * onActivityResult tells text results from sticker results by these two codes, so they must
     * differ.
     */
    public final int textRequestCode = 11;
    public final int stickerRequestCode = 12;
    public final Filters filters = new Filters();
    public final List<Bitmap> filterBitmaps = new ArrayList<>();
    public EditStateController editController;
    public FrameLayout editLayout;
    public ImageView photo;
    public RecyclerView filterRecyclerView;
    public LinearLayout toolTab;
    public LinearLayout tabButtons;
    /**
     * showTab counts tools as "0" and filters as "1", while highlightButton counts its buttons
     * from "1". The tools tab is therefore "0" for one method and "1" for the other.
     */
    public String selectedTab = "0";
    public LoadingDialog progressDialog;
    public int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        progressDialog = new LoadingDialog(this, R.style.dialog);

        LinearLayout top = new LinearLayout(this);
        top.addView(button("返回", new BackPressClickListener(this)));
        TextView title = new TextView(this);
        title.setText("照片编辑");
        title.setOnClickListener(new NoOpClickListener(this));
        top.addView(title);
        top.addView(button("保存", new SaveCreationClickListener(this)));

        photo = new ImageView(this);
        photo.setImageBitmap(FirstEditPageActivity.sourceBitmap);
        photo.setAdjustViewBounds(true);
        // Placed items lie above the photo in the FrameLayout, so a tap on an item reaches the
        // item rather than this listener.
        photo.setOnClickListener(new EditModeOffClickListener(this));
        editLayout = new FrameLayout(this);
        editLayout.setBackgroundColor(Color.WHITE);
        editLayout.addView(photo);

        toolTab = new LinearLayout(this);
        // Shows sourceBitmap with no filter, the same result as applyFilter(0).
        toolTab.addView(button("原图", v -> photo.setImageBitmap(FirstEditPageActivity.sourceBitmap)));
        filterRecyclerView = new RecyclerView(this);
        tabButtons = new LinearLayout(this);
        tabButtons.addView(button("工具", new ToolTabClickListener(this)));
        tabButtons.addView(button("滤镜", new FilterListClickListener(this)));
        tabButtons.addView(button("文字", new AddTextClickListener(this)));
        tabButtons.addView(button("贴纸", new StickerClickListener(this)));

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(top);
        column.addView(editLayout, new LinearLayout.LayoutParams(-1, 0, 1));
        column.addView(toolTab);
        // The filter list has a fixed 240-pixel height. The edit area above takes the rest through
        // its weight.
        column.addView(filterRecyclerView, new LinearLayout.LayoutParams(-1, 240));
        column.addView(tabButtons);
        setContentView(column);
        // Neither method calls the other. A tab switch needs both, one for row visibility and one
        // for button colours.
        showTab(selectedTab);
        highlightButton("1");
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** Shows the tools ("0") or the filters ("1"). */
    public void showTab(String tab) {
        toolTab.setVisibility("0".equals(tab) ? View.VISIBLE : View.GONE);
        filterRecyclerView.setVisibility("1".equals(tab) ? View.VISIBLE : View.GONE);
    }

    /** Marks tab button "1".."4" (tools, filters, text, stickers) as the current one. */
    public void highlightButton(String button) {
        // Child i is button i + 1, so the order the buttons were added in is their id order; "2"
        // colours the 滤镜 button. Every child is cast to Button, so tabButtons must hold only
        // Buttons.
        for (int i = 0; i < tabButtons.getChildCount(); i++) {
            ((Button) tabButtons.getChildAt(i)).setTextColor(String.valueOf(i + 1).equals(button) ? 0xFF5C6BC0 : Color.DKGRAY);
        }
    }

    /** Before the tools tab shows: the placed item leaves edit mode. */
    public void prepareEditTab() {
        // Null until the first text or sticker is placed.
        if (editController != null) {
            editController.setInEdit(false);
        }
    }

    /** Shows the photo through filter position (0 is the photo as it is). */
    public void applyFilter(int position) {
        // List index is position − 1, so position 3 runs the third (negative) filter. The Filters
        // methods fit BiFunction with this activity as their Context argument. The list is rebuilt
        // on each call.
        List<BiFunction<SecondEditPageActivity, Bitmap, Bitmap>> all = Arrays.asList(
                filters::applyFirstFilter, filters::applySecondFilter, filters::applyThirdFilter, filters::applyFourthFilter,
                filters::applyFifthFilter, filters::applySixthFilter, filters::applySeventhFilter, filters::applyEighthFilter,
                filters::applyNinthFilter, filters::applyTenthFilter, filters::applyEleventhFilter, filters::applyTwelfthFilter,
                filters::applyThirteenthFilter, filters::applyFourteenthFilter, filters::applyFifteenthFilter, filters::applySixteenthFilter);
        Bitmap source = FirstEditPageActivity.sourceBitmap;
        // Every filter starts from sourceBitmap, not from the picture on screen, so choosing
        // another filter replaces the last one instead of stacking on it. A position below 0 or
        // above 16 makes get throw.
        photo.setImageBitmap(position == 0 ? source : all.get(position - 1).apply(this, source));
    }

    /** Places a text or sticker picture on the photo as the selected item. */
    void place(Bitmap bitmap) {
        // Clearing the previous item first leaves only the new one framed. The old view stays in
        // editLayout but is no longer referenced here.
        if (editController != null) {
            editController.setInEdit(false);
        }
        editController = new EditStateController(this);
        editController.setImageBitmap(bitmap);
        // Added after the photo and any earlier items, so it draws above them. It sits at the
        // top-left until dragged.
        editLayout.addView(editController);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // textBitmap is static and not cleared, so each OK from the text page places whatever it
        // holds at that moment.
        if (requestCode == textRequestCode && textBitmap != null) {
            place(textBitmap);
        } else if (requestCode == stickerRequestCode && data != null) {
            // The sticker comes back as a drawable resource id and is decoded here into a bitmap.
            place(android.graphics.BitmapFactory.decodeResource(getResources(), data.getIntExtra("sticker", 0)));
        }
    }
}
