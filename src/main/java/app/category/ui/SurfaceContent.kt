/*
 * Fills the available space with a Material Surface whose content is the screen's category grid,
 * reached through a new ContentComposable each time it composes.
 */
package app.category.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SurfaceContent(
    private val screen: SketchbookFragment,
) {

    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            content = { ContentComposable(screen)() },
        )
    }
}
