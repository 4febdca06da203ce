/*
 * Holds the root layout and the five text views of the privacy dialog so callers reach them as
 * fields, and getRoot hands back the root through RootProvider.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.RootProvider;

/** The views of dialog_privacy. */
public final class DialogPrivacyBinding implements RootProvider {
    private final LinearLayout root;
    public final TextView agreen;
    public final TextView contentTv;
    public final TextView notAgreen;
    public final TextView titleTv;
    public final TextView welcomTv;

    /**
     * Takes views already found in the inflated layout; nothing here looks them up or checks them
     * for null.
     */
    public DialogPrivacyBinding(LinearLayout root, TextView agreen, TextView contentTv, TextView notAgreen,
                                TextView titleTv, TextView welcomTv) {
        this.root = root;
        this.agreen = agreen;
        this.contentTv = contentTv;
        this.notAgreen = notAgreen;
        this.titleTv = titleTv;
        this.welcomTv = welcomTv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
