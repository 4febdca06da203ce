package cn.hzw.doodledemo;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;

import app.category.ui.SketchbookFragment;

import com.guiyaqiu.outlinemaster.R;

import org.jetbrains.annotations.Nullable;

/**
 * Hosts the sketchbook's category screen in a full-screen FrameLayout built in code; -1 is MATCH_PARENT for
 * both dimensions.
 */
public final class ImageCategoryActivity extends AppCompatActivity {
    
    // A fixed id, so that the fragment restored after a recreation finds its container again.
    public final int containerId = R.id.fragment_container;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        layout.setBackgroundColor(-3355444);
        layout.setId(this.containerId);
        setContentView(layout);
        // Only on first creation. After recreation the fragment manager restores its own
        // fragments, so adding here again would stack a second copy.
        if (bundle == null) {
            SketchbookFragment fragment = new SketchbookFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this.containerId, fragment);
            transaction.commit();
        }
    }

}
