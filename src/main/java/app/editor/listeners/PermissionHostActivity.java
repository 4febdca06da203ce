package app.editor.listeners;

import android.app.Activity;

/** The activity that asks for a permission and hosts its rationale. */
public final class PermissionHostActivity {
    public final Activity activity;

    public PermissionHostActivity(Activity activity) {
        this.activity = activity;
    }
}
