package app.category.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal class ItemsGridBuilder(
    val items: List<PictureToolsFragment.ToolItem>,
    val screen: PictureToolsFragment
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The preview comes first and the full-span item second, so tools start at grid index 2.
        scope.item(span = PreviewItemSpan, content = composableLambdaInstance(535994254, true) { item: LazyGridItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                screen.PreviewCard(composer, 8)
            }
        })
        scope.item(span = ItemIdMapper, content = PictureToolsSingletons.fullSpanItem)
        // Each tool gets a null content type, so all tool cells share reuse.
        scope.items(items.size, null, null, { NullContentTypeProvider(items[it]) }, composableLambdaInstance(699646206, true) { item: LazyGridItemScope, index: Int, composer: Composer, changed: Int ->
            var switching = changed
            if ((changed and 0xE) == 0) switching = switching or if (composer.changed(item)) 4 else 2
            if ((changed and 0x70) == 0) switching = switching or if (composer.changed(index)) 32 else 16
            // The cell skips only when item and index are both reported unchanged (146) and
            // nothing forces recomposition.
            if ((switching and 0x2DB) == 146 && composer.skipping) composer.skipToGroupEnd() else {
                screen.ToolCard(items[index], composer, (((switching and 0xE) shr 3) and 0xE) or 0x40)
            }
        })
    }
}
