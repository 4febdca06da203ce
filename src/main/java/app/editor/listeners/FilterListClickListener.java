/*
 * Opens the filter tab of the second edit screen. It shrinks FirstEditPageActivity.sourceBitmap to
 * one square thumbnail and runs that thumbnail through the sixteen filter methods on the
 * activity's filters object. The original plus the sixteen results fill the shared filterBitmaps
 * list, which a new horizontal FilterListAdapter displays. It then records and shows tab "1" and
 * highlights tool button "2".
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.FirstEditPageActivity;
import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

import adapters.FilterListAdapter;

public class FilterListClickListener implements View.OnClickListener {
    public final SecondEditPageActivity activity;

    public FilterListClickListener(SecondEditPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SecondEditPageActivity secondEditPageActivity = this.activity;
        // The thumbnail side is 200/1080 of the screen width, which is 200 px at 1080 and 133 px
        // at 720. Both sides use it, so a non-square source is squashed to a square; true requests
        // filtered scaling.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(FirstEditPageActivity.sourceBitmap, (secondEditPageActivity.screenWidth * 200) / 1080, (secondEditPageActivity.screenWidth * 200) / 1080, true);
        // Clearing first keeps repeated taps from stacking entries. Afterwards the list holds 17
        // bitmaps: index 0 is the unfiltered thumbnail and index n is the nth filter's result.
        secondEditPageActivity.filterBitmaps.clear();
        secondEditPageActivity.filterBitmaps.add(createScaledBitmap);
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyFirstFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applySecondFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyThirdFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyFourthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyFifthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applySixthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applySeventhFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyEighthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyNinthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyTenthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyEleventhFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyTwelfthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyThirteenthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyFourteenthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applyFifteenthFilter(secondEditPageActivity, createScaledBitmap));
        secondEditPageActivity.filterBitmaps.add(secondEditPageActivity.filters.applySixteenthFilter(secondEditPageActivity, createScaledBitmap));
        FilterListAdapter filterListAdapter = new FilterListAdapter(secondEditPageActivity, secondEditPageActivity.filterBitmaps);
        secondEditPageActivity.filterRecyclerView.setAdapter(filterListAdapter);
        // Orientation 0 is HORIZONTAL, and false keeps normal item order, giving a left-to-right
        // strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(secondEditPageActivity, 0, false);
        secondEditPageActivity.filterRecyclerView.setLayoutManager(linearLayoutManager);
        // Tab "1" pairs with button "2", just as the tool tab pairs tab "0" with button "1".
        this.activity.selectedTab = "1";
        this.activity.showTab("1");
        this.activity.highlightButton("2");
    }
}
