/*
 * Inflates the body-scan layout, looks up its image, text and finish views by id once, and keeps
 * them in fields beside the root that getRoot returns.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.guiyaqiu.outlinemaster.R;

/** The views of activity_body_scan. */
public final class ActivityBodyScanBinding implements RootProvider {
    private final View root;
    public final ImageView imageView;
    public final TextView textView;
    public final View finishButton;

    private ActivityBodyScanBinding(View root) {
        this.root = root;
        // A lookup whose id is missing from the layout leaves its field null.
        imageView = root.findViewById(R.id.image_view);
        textView = root.findViewById(R.id.text_view);
        finishButton = root.findViewById(R.id.finish_button);
    }

    public static ActivityBodyScanBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are dropped, and the
        // caller must attach the root itself, for example with setContentView.
        return new ActivityBodyScanBinding(inflater.inflate(R.layout.activity_body_scan, null));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
