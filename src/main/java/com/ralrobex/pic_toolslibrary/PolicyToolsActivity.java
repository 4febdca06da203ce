/*
 * Shows an agreement page built from the launching intent: the "TITLE" extra becomes a 20 sp
 * heading and the "CONTENT" extra becomes the body text, inside 32 px padding.
 */
package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An agreement page: the "TITLE" extra as its heading and "CONTENT" as its text (the app's own
 * summary when empty).
 */
public class PolicyToolsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("TITLE"));
        title.setTextSize(20);
        TextView content = new TextView(this);
        String text = getIntent().getStringExtra("CONTENT");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string; either case
        // shows the built-in summary.
        content.setText(TextUtils.isEmpty(text) ? "本应用仅在您使用相关功能时读取所需的图片与相机，不会上传或出售您的个人信息。" : text);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(32, 32, 32, 32);
        column.addView(title);
        column.addView(content);
        setContentView(column);
    }
}
