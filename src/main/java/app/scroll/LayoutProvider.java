package app.scroll;

import layout.ItemProvider;
import layout.LayoutConfig;

import org.jetbrains.annotations.NotNull;

/**
 * An ItemProvider that also exposes the layout config and the span scope.
 */
public interface LayoutProvider extends ItemProvider {
    @NotNull
    LayoutConfig getConfig();

    @NotNull
    SpanProvider getScope();
}
