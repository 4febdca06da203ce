package app.category.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Holds no state; each call builds a fresh span over the whole line (maxLineSpan).
 */
internal object ItemIdMapper : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}
