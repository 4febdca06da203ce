/*
 * Composable that fills the available space with a Material 3 Surface and draws the
 * PictureToolsFragment tool list inside it.
 */
package app.category.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ItemsScreenSurface(val screen: PictureToolsFragment) {
    @Composable
    operator fun invoke() {
        Surface(Modifier.fillMaxSize()) { ItemsScreenContent(screen)() }
    }
}
