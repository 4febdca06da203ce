package cn.hzw.doodledemo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import f.BaseActivity;

import nb.CategoryFragment;

import org.jetbrains.annotations.Nullable;

/**
 * Hosts one CategoryFragment in a full-screen FrameLayout built in code; -1 is MATCH_PARENT for
 * both dimensions.
 */
public final class ImageCategoryActivity extends BaseActivity {
    
    public final int containerId = View.generateViewId();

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
            CategoryFragment fragment = new CategoryFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = new BackStackRecord(manager);
            transaction.b(this.containerId, fragment);
            transaction.d();
        }
    }

}
