/*
 * Declares how grid content is added: either count items described by per-index lambdas, or one
 * item with an optional key, span and content type.
 */
package app.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

public interface ScrollScope {

    // Drops the span argument when bit 2 of the mask is set.
    static void itemWithDefaults(ScrollScope scrollScope, Object key, Function1 span, Object contentType, Function3 content, int mask, Object marker) {
        // A mask containing 2 sends null as the span, while key, contentType and content pass
        // through unchanged and marker is never read.
        if ((mask & 2) != 0) {
            span = null;
        }
        scrollScope.item(key, span, contentType, content);
    }

    /**
     * keyOf and spanOf are nullable and may be omitted, while contentTypeOf and content must be
     * given; each lambda takes an item index.
     */
    void items(int count, @Nullable Function1<? super Integer, ? extends Object> keyOf, @Nullable Function2<? super IndexProvider, ? super Integer, GridItemSpan> spanOf, @NotNull Function1<? super Integer, ? extends Object> contentTypeOf, @NotNull Function4<? super LazyGridItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> content);

    /**
     * In the single-item form only content is required, and span receives an IndexProvider from
     * which to compute a GridItemSpan.
     */
    void item(@Nullable Object key, @Nullable Function1<? super IndexProvider, GridItemSpan> span, @Nullable Object contentType, @NotNull Function3<? super LazyGridItemScope, ? super Composer, ? super Integer, Unit> content);
}
