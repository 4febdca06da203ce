/*
 * Fills a lazy grid with one FeatureItemCard per tab, in list order, using default keys and spans
 * and a null content type.
 */
package app.category.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal class CategoryGridBuilder(
    val tabs: List<HomeFragment.FeatureItem>,
    val owner: HomeFragment,
    val stateFlags: Int
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(tabs.size, null, null, { NullItemKey(tabs[it]) }, { index ->
            owner.FeatureItemCard(tabs[index])
        })
    }
}
