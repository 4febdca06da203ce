package com.cln.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 设置. Staged: this screen's own work is written under its issue.
 */
public class SettSetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
    }
}
