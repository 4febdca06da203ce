package app.category.ui

import androidx.compose.runtime.Composer

internal class ContentComposable(
    private val screen: SketchbookFragment,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Passes 0 as the changed flags instead of forwarding the incoming value.
        screen.CategoryGrid(composer, 0)
    }
}
