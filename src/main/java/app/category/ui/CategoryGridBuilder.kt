package app.category.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal class CategoryGridBuilder(
    val tabs: List<HomeFragment.FeatureItem>,
    val owner: HomeFragment,
    val stateFlags: Int
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // One cell per tab; every cell gets a null content type, so all cells are interchangeable
        // for reuse.
        scope.items(tabs.size, null, null, { NullItemKey(tabs[it]) }, composableLambdaInstance(699646206, true) { item: LazyGridItemScope, index: Int, composer: Composer, changed: Int ->
            var switching = changed
            // A zero slot means the caller did not know, so ask the composer: 4 is changed, 2 is
            // same.
            if ((changed and 0xE) == 0) switching = switching or if (composer.changed(item)) 4 else 2
            if ((changed and 0x70) == 0) switching = switching or if (composer.changed(index)) 32 else 16
            // 146 means item and index are both reported unchanged and nothing is forced; only
            // then may the cell skip.
            if ((switching and 0x2DB) == 146 && composer.skipping) composer.skipToGroupEnd() else {
                owner.FeatureItemCard(tabs[index], composer, (((switching and 0xE) shr 3) and 0xE) or ((stateFlags shl 3) and 0x70))
            }
        })
    }
}
