package com.ralrobex.pic_toolslibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 马赛克. Staged: this screen's own work is written under its issue.
 */
public class ToolsPictureBlurActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("马赛克");
    }
}
