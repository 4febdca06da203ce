package app.permission.flow;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import cn.hzw.doodledemo.ToolsMainActivity;
import cn.hzw.doodledemo.draw.DrawingListActivity;

import com.base.toolslibrary.activity.draw.DrawActivity;

import java.util.List;

/**
 * One class serves two callbacks, so target must match the one used: onClick casts it to
 * DrawActivity, onResult to DrawingListClickListener, and a mismatch throws ClassCastException.
 */
public final class DrawActionHandler implements permissionx.RequestCallback, colorpicker.ColorPickerClickListener {

    // A DrawActivity for color picks, or the drawing-list click listener for permission results
    public final Object target;

    public DrawActionHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] colors) {
        DrawActivity drawActivity = (DrawActivity) this.target;
        drawActivity.drawingView.setPenColor(color);
    }

    @Override
    public void onResult(boolean granted, List permissions, List deniedPermissions) {
        ToolsMainActivity.DrawingListClickListener listener = (ToolsMainActivity.DrawingListClickListener) this.target;
        // Granted opens the drawing list; otherwise a long toast lists the denied permissions.
        if (granted) {
            listener.activity.startActivity(new Intent(listener.activity, DrawingListActivity.class));
        } else {
            Toast.makeText(listener.activity, "这些权限被拒绝: " + deniedPermissions, Toast.LENGTH_LONG).show();
        }
    }
}
