/*
 * Keeps bookkeeping for measured items and moves their placement animations as they are positioned
 * and placed. positionItem writes a target raw offset into every ItemAnimation found in an item's
 * placeable parent data. applyPlacement then compares that raw offset with the item's final offset
 * and animates across the gap, with animationOf skipping parent data of other types.
 */
package app.scroll;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import layout.ItemAnimation;
import layout.LayoutConfig;

import org.jetbrains.annotations.NotNull;

import unit.OffsetPacker;
import unit.PackedOffset;

public final class ItemLayoutManager {
    @NotNull
    public final List<MeasuredItem> addedItems;
    public int count;
    @NotNull
    public LayoutConfig config;
    @NotNull
    public final LinkedHashSet<Object> pendingKeys;
    @NotNull
    public final List<MeasuredItem> removedItems;
    @NotNull
    public final List<MeasuredItem> visibleItems;
    @NotNull
    public final List<MeasuredItem> movedItems = new ArrayList();
    @NotNull
    public final Map<Object, ItemInfo> itemsByKey = new LinkedHashMap();

    /**
     * Starts with LayoutConfig.Defaults.EMPTY as the config and with every list, set and map
     * empty.
     */
    public ItemLayoutManager() {
        int emptyId = LayoutConfig.EMPTY_ID;
        this.config = LayoutConfig.Defaults.EMPTY;
        this.pendingKeys = new LinkedHashSet<>();
        this.visibleItems = new ArrayList();
        this.removedItems = new ArrayList();
        this.addedItems = new ArrayList();
    }

    /**
     * Returns the parent data as an ItemAnimation, or null for null or for any other type.
     */
    public final ItemAnimation animationOf(Object obj) {
        if (obj instanceof ItemAnimation) {
            return (ItemAnimation) obj;
        }
        return null;
    }

    /**
     * Stops at the first placeable that has an animation; an item with no placeables returns
     * false.
     */
    public final boolean hasAnimations(MeasuredItem item) {
        int count = item.getPlaceablesCount();
        for (int index = 0; index < count; index++) {
            if (animationOf(item.getParentData(index)) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The start offset is read once before the loop, so each animation gets the target plus the
     * item's movement since entry; with the offset unchanged, a vertical item at (0,100) with pos
     * 40 stores (0,40).
     */
    public final void positionItem(MeasuredItem item, int pos) {
        long startOffset = item.offset;
        long targetOffset;
        // Vertical items put pos on the y axis and horizontal ones put it on the x axis.
        if (item.isVertical) {
            targetOffset = PackedOffset.copyDefault(startOffset, 0, pos, 1);
        } else {
            targetOffset = PackedOffset.copyDefault(startOffset, pos, 0, 2);
        }
        int count = item.getPlaceablesCount();
        for (int index = 0; index < count; index++) {
            ItemAnimation animation = animationOf(item.getParentData(index));
            if (animation != null) {
                long currentOffset = item.offset;
                long delta = OffsetPacker.pack(PackedOffset.getX(currentOffset) - PackedOffset.getX(startOffset), PackedOffset.getY(currentOffset) - PackedOffset.getY(startOffset));
                animation.rawOffset = OffsetPacker.pack(PackedOffset.getX(delta) + PackedOffset.getX(targetOffset), PackedOffset.getY(delta) + PackedOffset.getY(targetOffset));
            }
        }
    }

    public final void applyPlacement(MeasuredItem item) {
        int count = item.getPlaceablesCount();
        for (int index = 0; index < count; index++) {
            ItemAnimation animation = animationOf(item.getParentData(index));
            if (animation != null) {
                long itemOffset = item.offset;
                long currentOffset = animation.rawOffset;
                ItemAnimation.Companion companion = ItemAnimation.COMPANION;
                // A raw offset of (0,40) with an item offset of (0,100) animates by (0,60); an
                // unset raw offset only records the item's offset.
                if (!PackedOffset.isEqual(currentOffset, ItemAnimation.UNSET_OFFSET) && !PackedOffset.isEqual(currentOffset, itemOffset)) {
                    // A set offset that differs from the item's animates across the difference.
                    animation.animatePlacementDelta(OffsetPacker.pack(PackedOffset.getX(itemOffset) - PackedOffset.getX(currentOffset), PackedOffset.getY(itemOffset) - PackedOffset.getY(currentOffset)));
                }
                // Storing the item's offset after the check means a repeat call at the same offset
                // starts no new animation.
                animation.rawOffset = itemOffset;
            }
        }
    }
}
