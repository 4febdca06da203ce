package app.category.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class CategoryHeaderItem(val screen: SketchbookFragment, val position: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd() else {
            // Only bits 1-3 of position survive the mask: position 2 gives 16, position 1 gives 0.
            screen.TitleText("分类涂鸦", composer, ((position shl 3) and 0x70) or 6)
        }
    }
}
