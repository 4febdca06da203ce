package com.example.coloring_book.activity;

import cn.hzw.doodledemo.new_color.activity.GridViewActivity;

/**
 * The colouring pictures of one offline sketchbook, chosen by the "classify" extra (字母, 数字,
 * 水果 or 曼荼罗); without it, or for another value, the list is empty.
 */
public class OffLineTypeActivity extends GridViewActivity {
    @Override
    protected String folder() {
        String classify = String.valueOf(getIntent().getStringExtra("classify"));
        switch (classify) {
            case "字母": return "offline/letters";
            case "数字": return "offline/numbers";
            case "水果": return "offline/fruit";
            case "曼荼罗": return "offline/mandala";
            default: return "offline/none";
        }
    }
}
