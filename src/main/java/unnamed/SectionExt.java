/*
 * Appends a SimpleActionItem with a title id, optional icon and summary, and an action to a
 * ChainBuilder's item list, returning the builder for chaining.
 */
package unnamed;

import kotlin.Unit;

public final class SectionExt {
    public static final ChainBuilder addItem(
            ChainBuilder builder,
            int titleId,
            Integer icon,
            Integer summary,
            ResultFunction<Unit> action
    ) {
        builder.getClass();
        action.getClass();
        builder.getItems().add(new SimpleActionItem(
                Integer.valueOf(titleId),
                null, icon, null,
                summary, null, action, 42, null));
        return builder;
    }

    public static ChainBuilder addItem$default(
            ChainBuilder chain,
            int titleId,
            Integer icon,
            Integer summary,
            ResultFunction<Unit> action,
            int mask,
            Object marker
    ) {
        // Mask bit 2 clears icon and bit 4 clears summary; a mask of 6 adds an item with only
        // title and action.
        if ((mask & 2) != 0) icon = null;
        if ((mask & 4) != 0) summary = null;
        return addItem(chain, titleId, icon, summary, action);
    }
}
