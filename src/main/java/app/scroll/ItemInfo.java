package app.scroll;

/** What the layout manager remembers of an item between layout passes. */
public final class ItemInfo {
}
