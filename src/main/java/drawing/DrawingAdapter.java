/*
 * Binds a list of drawing lessons to a RecyclerView, each row a single ImageView showing the
 * lesson's thumbnail. Tapping a row starts DrawActivity with the lesson's video address, step
 * count, step end times and colouring picture name as intent extras. The adapter keeps the list it
 * was given, so changes to it appear once the adapter is notified.
 */
package drawing;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cn.hzw.doodledemo.draw.DrawActivity;

/**
 * The thumbnails of the drawing list; a tap opens that lesson's video in DrawActivity.
 */
public class DrawingAdapter extends RecyclerView.Adapter<DrawingAdapter.Holder> {
    private final Activity activity;
    private final ArrayList<DrawingItem> items;

    public DrawingAdapter(Activity activity, ArrayList<DrawingItem> items) {
        this.activity = activity;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Rows fill the width and are 360 pixels tall; the holder keeps no view fields because the
        // row view is itself the image.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(12, 12, 12, 12);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DrawingItem item = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(item.thumbRes);
        // The listener is set again on every bind, so a recycled row opens the lesson now at its
        // position.
        image.setOnClickListener(v -> activity.startActivity(new Intent(activity, DrawActivity.class)
                .putExtra("DRAWURI", item.videoUri)
                .putExtra("DRAWSTEPS", item.stepCount)
                .putExtra("DRAWTIMES", item.stepTimes)
                .putExtra("THUMB", item.thumbFileName)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
