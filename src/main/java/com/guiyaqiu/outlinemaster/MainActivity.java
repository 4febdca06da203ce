/*
 * Builds the bottom bar from the three titles and swaps one fragment into the container on each
 * selection: index 0 shows the home grid, 1 the sketchbook, and any other index the tools. On a
 * fresh start it selects the first tab. Until agreement is stored in the "privacy" preferences, it
 * also shows the privacy dialog, whose answer either records agreement or closes the activity.
 */
package com.guiyaqiu.outlinemaster;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.category.ui.HomeFragment;
import app.category.ui.PictureToolsFragment;
import app.category.ui.SketchbookFragment;
import app.navigation.NavItemHolder;
import app.privacy.PrivacyDialogFragment;

/**
 * The launcher: a fragment container over the bottom bar, which switches between the home grid,
 * the sketchbook and the tool grid.
 */
public class MainActivity extends AppCompatActivity {
    private static final String[] TITLES = {"首页", "画本", "工具"};
    static final String PREFS = "privacy";
    static final String AGREED = "agreed";

    NavItemHolder binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new NavItemHolder(findViewById(R.id.nav_root), findViewById(R.id.nav_animation),
                findViewById(R.id.nav_container), findViewById(R.id.nav_bar));
        for (String title : TITLES) {
            binding.navView.addItem(title);
        }
        binding.navView.setOnItemSelectedListener(this::show);
        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // and any open dialog fragment by itself.
        if (savedInstanceState == null) {
            binding.navView.select(0);
            if (!getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(AGREED, false)) {
                showPrivacyDialog();
            }
        }
    }

    /** The first start asks to agree to the privacy terms; agreeing is kept, refusing closes the app. */
    void showPrivacyDialog() {
        PrivacyDialogFragment dialog = new PrivacyDialogFragment();
        dialog.setAgreeListener(agreed -> {
            if (agreed) {
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(AGREED, true).apply();
            } else {
                // Refusing finishes the activity without storing anything, so the dialog appears
                // again on the next launch.
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "privacy");
    }

    void show(int index) {
        Fragment fragment = index == 0 ? new HomeFragment() : index == 1 ? new SketchbookFragment() : new PictureToolsFragment();
        // commitNow applies the replacement synchronously; replace drops the previous tab's
        // fragment, so each switch builds a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_container, fragment).commitNow();
    }
}
