package cn.hzw.doodledemo.new_color.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * 快速填色: a grid of the colouring pictures in an assets folder (SecretGarden unless a subclass
 * names another); a tap opens one for colouring.
 */
public class GridViewActivity extends AppCompatActivity {
    protected String folder() {
        return "SecretGarden";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String folder = folder();
        String[] names;
        try {
            names = getAssets().list(folder);
        } catch (IOException e) {
            // A folder that cannot be listed gives an empty grid instead of a crash.
            names = new String[0];
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // The resource id 0 is never inflated, because getView is overridden and builds its own
        // views.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, names) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = view instanceof ImageView ? (ImageView) view : new ImageView(getContext());
                image.setLayoutParams(new GridView.LayoutParams(-1, 240));
                try (InputStream in = getAssets().open(folder + "/" + getItem(position))) {
                    image.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    // A tile that fails to open is left blank. This also clears any bitmap left in
                    // a recycled view.
                    image.setImageDrawable(null);
                }
                return image;
            }
        });
        // names is assigned in the catch, so it is not effectively final. The lambda therefore
        // captures this final copy instead.
        String[] pictures = names;
        grid.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, ColoringBookActivity.class)
                .putExtra("bigpic", "assets://" + folder + "/" + pictures[position])));
        setContentView(grid);
    }
}
