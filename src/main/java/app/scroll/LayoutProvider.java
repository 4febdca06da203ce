/*
 * A lazy layout item provider that also supplies its layout config and span scope.
 */
package app.scroll;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

import layout.LayoutConfig;

import org.jetbrains.annotations.NotNull;

public interface LayoutProvider extends LazyLayoutItemProvider {
    @NotNull
    LayoutConfig getConfig();

    @NotNull
    SpanProvider getScope();
}
