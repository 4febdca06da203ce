package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ImageSelector library's picker (not served): a grid of the pictures under the
 * shared Pictures and DCIM folders; a tap returns that path under "select_result".
 */
public class ImageSelectorActivity extends Activity {
    public static int m0 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = new ArrayList<>();
        // Scans only the public Pictures and DCIM folders on disk, where the library queries the
        // media store for all images.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), paths);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public android.view.View getView(int position, android.view.View view, android.view.ViewGroup parent) {
                ImageView image = view instanceof ImageView ? (ImageView) view : new ImageView(getContext());
                image.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, grid.getColumnWidth()));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(BitmapFactory.decodeFile(getItem(position)));
                return image;
            }
        });
        // Returns one path on the first tap, ignoring any count limit or multi-select the intent
        // asks for.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> result = new ArrayList<>();
            result.add(paths.get(position));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
            finish();
        });
        setContentView(grid);
    }

    private static void collect(File dir, List<String> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                out.add(file.getAbsolutePath());
            }
        }
    }
}
