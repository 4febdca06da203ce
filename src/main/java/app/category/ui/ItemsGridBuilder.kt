/*
 * Lays out the tools grid: a preview card first, then a full-line item from
 * PictureToolsSingletons, then one ToolCard per tool in list order.
 */
package app.category.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal class ItemsGridBuilder(
    val items: List<PictureToolsFragment.ToolItem>,
    val screen: PictureToolsFragment
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.item(span = PreviewItemSpan) { screen.PreviewCard() }
        scope.item(span = ItemIdMapper, content = PictureToolsSingletons.fullSpanItem)
        // Content type is null for every tool card, since the provider ignores its argument.
        scope.items(items.size, null, null, { NullContentTypeProvider(items[it]) }, { index ->
            screen.ToolCard(items[index])
        })
    }
}
