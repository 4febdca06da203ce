/*
 * Shows one text field filled from the "notebook" preferences when created and saves its text back
 * on each pause, so the page survives restarts.
 */
package com.example.tallynotes.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 笔记本: one page of text, kept in the preferences between launches.
 */
public class NotebookActivity extends AppCompatActivity {
    EditText page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new EditText(this);
        page.setGravity(Gravity.TOP);
        page.setHint("笔记");
        page.setText(getSharedPreferences("notebook", MODE_PRIVATE).getString("page", ""));
        setContentView(page);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // apply() writes asynchronously; the preferences file name and the "page" key must match
        // the ones read in onCreate, or the saved text is never read back.
        getSharedPreferences("notebook", MODE_PRIVATE).edit().putString("page", page.getText().toString()).apply();
    }
}
