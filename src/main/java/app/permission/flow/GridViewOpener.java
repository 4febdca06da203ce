/*
 * Handles a permission result for the grid-view click listener. When the request is granted it
 * starts GridViewActivity from the listener's activity; otherwise it shows a long toast naming the
 * denied permissions.
 */
package app.permission.flow;

import android.content.Intent;
import android.widget.Toast;

import cn.hzw.doodledemo.ToolsMainActivity;
import cn.hzw.doodledemo.new_color.activity.GridViewActivity;

import java.util.List;

public final class GridViewOpener implements permissionx.RequestCallback {
    /**
     * The listener is read for its activity, which serves as both the Intent context and the Toast
     * context.
     */
    public final ToolsMainActivity.GridViewClickListener activity;

    public GridViewOpener(ToolsMainActivity.GridViewClickListener listener) {
        this.activity = listener;
    }

    @Override
    public final void onResult(boolean granted, List permissions, List deniedPermissions) {
        ToolsMainActivity.GridViewClickListener listener = this.activity;
        if (granted) {
            listener.activity.startActivity(new Intent(listener.activity, GridViewActivity.class));
        } else {
            // The denied list is appended through List.toString, giving text such as
            // "[android.permission.CAMERA]".
            Toast.makeText(listener.activity, "这些权限被拒绝: " + deniedPermissions, Toast.LENGTH_LONG).show();
        }
    }
}
