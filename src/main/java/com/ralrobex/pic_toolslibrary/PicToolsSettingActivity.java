/*
 * Shows a back button and two buttons titled with strings from the launcher app's resources, each
 * wired to its own listener that receives this activity.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FinishActivityClickListener;
import app.listeners.PolicyLinkClickListener;
import app.listeners.PrivacyLinkClickListener;

/**
 * The picture tools' settings: the user agreement and the privacy policy.
 */
public class PicToolsSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // titles and listeners are parallel arrays: entry i of one belongs with entry i of the
        // other, so both must keep the same length and order.
        String[] titles = {"返回", getString(com.guiyaqiu.outlinemaster.R.string.user_url), getString(com.guiyaqiu.outlinemaster.R.string.private_url)};
        android.view.View.OnClickListener[] listeners = {new FinishActivityClickListener(this, 1),
                new PolicyLinkClickListener(this, 1), new PrivacyLinkClickListener(this, 1)};
        // The loop runs over titles.length, so every title needs a listener at the same index, or
        // it throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            Button button = new Button(this);
            button.setText(titles[i]);
            button.setOnClickListener(listeners[i]);
            column.addView(button);
        }
        setContentView(column);
    }
}
