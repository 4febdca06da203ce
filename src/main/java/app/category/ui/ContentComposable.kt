/*
 * Wraps the screen's CategoryGrid so it can be called as composable content.
 */
package app.category.ui

import androidx.compose.runtime.Composable

internal class ContentComposable(
    private val screen: SketchbookFragment,
) {

    @Composable
    operator fun invoke() {
        screen.CategoryGrid()
    }
}
