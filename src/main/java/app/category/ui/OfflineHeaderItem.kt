package app.category.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import p0.n0_2

internal class OfflineHeaderItem(val screen: SketchbookFragment, val position: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd() else {
            // Emitted before the title, so it comes first in this item.
            n0_2.a(androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.e_2.a_2.c, 14), composer, 6)
            // position keeps bits 1-3 only: 2 gives 16, 1 gives 0.
            screen.TitleText("离线画本", composer, 6 or ((position shl 3) and 0x70))
        }
    }
}
