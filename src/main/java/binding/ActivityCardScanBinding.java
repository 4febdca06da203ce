/*
 * Inflates the card-scan layout and, in the constructor, looks up its back button, passport-type
 * radio group, card image, upload and recognise buttons and info text by id once. The root is kept
 * for getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.guiyaqiu.outlinemaster.R;

/** The views of activity_card_scan. */
public final class ActivityCardScanBinding implements RootProvider {
    private final View root;
    public final View back;
    public final RadioGroup passportType;
    public final ImageView cardImage;
    public final View upload;
    public final View recognize;
    public final TextView infoText;

    /**
     * Each field is filled once here; an id missing from the layout leaves its field null.
     */
    private ActivityCardScanBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        passportType = root.findViewById(R.id.passport_type);
        cardImage = root.findViewById(R.id.card_image);
        upload = root.findViewById(R.id.upload);
        recognize = root.findViewById(R.id.recognize);
        infoText = root.findViewById(R.id.info_text);
    }

    public static ActivityCardScanBinding inflate(LayoutInflater inflater) {
        // The null parent drops the root's layout_ attributes, and the caller attaches the root
        // itself.
        return new ActivityCardScanBinding(inflater.inflate(R.layout.activity_card_scan, null));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
