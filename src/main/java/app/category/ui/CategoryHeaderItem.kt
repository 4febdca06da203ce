package app.category.ui

import androidx.compose.runtime.Composable

/** The header above the category rows. */
internal class CategoryHeaderItem(val screen: SketchbookFragment, val position: Int) {
    @Composable
    operator fun invoke() {
        screen.TitleText("分类涂鸦")
    }
}
