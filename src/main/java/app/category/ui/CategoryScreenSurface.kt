/*
 * Composable that fills the available space with a Material 3 Surface and draws the HomeFragment
 * feature screen inside it.
 */
package app.category.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CategoryScreenSurface(val owner: HomeFragment) {
    @Composable
    operator fun invoke() {
        Surface(Modifier.fillMaxSize()) { CategoryScreenContent(owner)() }
    }
}
