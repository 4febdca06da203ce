package com.Leenah.coloringbook;

import cn.hzw.doodledemo.new_color.activity.GridViewActivity;

/**
 * The colouring pictures of one sketchbook category, chosen by the "code" extra (1 鲜花, 2 卡通,
 * 3 动物, 4 食物, 5 交通, 6 自然; 0 for an unknown category, which has none).
 */
public class CategoryItemsActivity extends GridViewActivity {
    @Override
    protected String folder() {
        return "category/" + getIntent().getIntExtra("code", 0);
    }
}
