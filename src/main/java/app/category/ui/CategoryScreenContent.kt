/*
 * Composable that draws the given HomeFragment's feature screen when invoked.
 */
package app.category.ui

import androidx.compose.runtime.Composable

internal class CategoryScreenContent(val tabs: HomeFragment) {
    @Composable
    operator fun invoke() {
        tabs.FeatureScreen()
    }
}
