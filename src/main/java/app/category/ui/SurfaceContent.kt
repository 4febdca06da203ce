package app.category.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier

internal class SurfaceContent(
    private val screen: SketchbookFragment,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The lambda key is a fixed integer and must stay constant so Compose matches this content
        // across recompositions.
        Surface(
            modifier = Modifier.fillMaxSize(),
            content = composableLambda(
                composer,
                -1498327061,
                true,
                ContentComposable(screen),
            ),
        )
    }
}
