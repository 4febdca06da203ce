package app.category.ui

import androidx.compose.material3.z0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

internal class ItemsScreenSurface(val screen: PictureToolsFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd() else {
            // The fixed key lets recomposition find the same remembered content lambda instead of
            // creating another.
            z0_2.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.e_2.a_2.c, 0.0f, 1), null, 0L, 0L, 0.0f,
                0.0f, composableLambda(composer, 899565363, true, ItemsScreenContent(screen)), composer, 12582918, 126)
        }
    }
}
