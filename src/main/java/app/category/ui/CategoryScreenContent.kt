package app.category.ui

import androidx.compose.runtime.Composer

internal class CategoryScreenContent(val tabs: HomeFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed masks to 2 and the composer allows skipping.
        if ((changed and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd() else {
            tabs.FeatureScreen(composer, 0)
        }
    }
}
