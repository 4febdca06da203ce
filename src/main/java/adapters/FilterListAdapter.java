/*
 * Shows filter preview bitmaps as fixed-size image tiles in a RecyclerView. A tap hands the tile's
 * position to the editor activity's applyFilter, so the order of previews must match the filter
 * indices that activity expects.
 */
package adapters;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blendphotoeditor.blendphotoeditor.blendermixer.activity.SecondEditPageActivity;

import java.util.List;

/** The filter previews of the editor; a tap shows the photo through that filter. */
public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.Holder> {
    private final SecondEditPageActivity activity;
    private final List<Bitmap> previews;

    public FilterListAdapter(SecondEditPageActivity activity, List<Bitmap> previews) {
        this.activity = activity;
        this.previews = previews;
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
        // The 200 by 200 size is in raw pixels, not dp, and the 8-pixel padding sits inside it,
        // leaving a 184-pixel square for the bitmap.
        image.setLayoutParams(new RecyclerView.LayoutParams(200, 200));
        image.setPadding(8, 8, 8, 8);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(previews.get(position));
        // The position is read when the click happens rather than captured at bind time, so it
        // follows the holder's current place in the list.
        holder.itemView.setOnClickListener(v -> activity.applyFilter(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }
}
