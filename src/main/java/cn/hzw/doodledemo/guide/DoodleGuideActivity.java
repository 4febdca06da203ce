/*
 * Builds a vertical layout in code: a padded instruction text above a start button. The button
 * hands DoodleActivity a DoodleParams under the "key_doodle_params" extra, then finishes this
 * screen so that the guide is not left on the back stack.
 */
package cn.hzw.doodledemo.guide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.hzw.doodle.DoodleActivity;

import doodle.DoodleParams;

/**
 * 自由画: a short guide whose button opens the doodle editor on a blank canvas.
 */
public class DoodleGuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        guide.setText("用手指在空白画布上自由作画，完成后点击“保存”。");
        guide.setPadding(32, 32, 32, 32);
        Button start = new Button(this);
        start.setText("开始绘画");
        start.setOnClickListener(v -> {
            DoodleParams params = new DoodleParams();
            params.paintUnitSize = 6.0f;
            // 0xFF000000 is opaque black: the alpha byte is FF and the red, green and blue bytes
            // are all zero. Together with the unit size of 6.0, it is the only setting made here.
            params.paintColor = 0xFF000000;
            startActivity(new Intent(this, DoodleActivity.class).putExtra("key_doodle_params", params));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(guide);
        root.addView(start);
        setContentView(root);
    }
}
