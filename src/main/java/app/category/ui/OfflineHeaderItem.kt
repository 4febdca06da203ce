/*
 * Composable header for the offline sketchbook rows: a 14 dp spacer, then the "离线画本" title drawn
 * through the fragment's TitleText.
 */
package app.category.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The header above the sketchbook rows. */
internal class OfflineHeaderItem(val screen: SketchbookFragment, val position: Int) {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(14.dp))
        screen.TitleText("离线画本")
    }
}
