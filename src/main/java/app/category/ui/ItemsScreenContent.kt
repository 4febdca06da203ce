/*
 * Composable that draws the given PictureToolsFragment's tool list when invoked.
 */
package app.category.ui

import androidx.compose.runtime.Composable

internal class ItemsScreenContent(val screen: PictureToolsFragment) {
    @Composable
    operator fun invoke() {
        screen.ToolList()
    }
}
