package app.category.ui

import androidx.compose.runtime.Composer

internal class ItemsScreenContent(val screen: PictureToolsFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Body is skipped only when changed masks to 2 and skipping is allowed.
        if ((changed and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd() else {
            screen.ToolList(composer, 8)
        }
    }
}
