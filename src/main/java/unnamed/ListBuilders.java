/*
 * Appends a clickable action item with a title and optional icon and description resource ids to a
 * builder's item list, returning the same builder for chaining.
 */
package unnamed;

import kotlin.Unit;

public final class ListBuilders {

    public static final ChainBuilder addItem(ChainBuilder l, int titleId, Integer iconId, Integer descriptionId, ResultFunction<Unit> onClick) {
        SimpleActionItem item = new SimpleActionItem(Integer.valueOf(titleId), null, iconId, null, descriptionId, null, onClick, 42, null);
        l.getItems().add(item);
        return l;
    }

    /**
     * Bit 2 of mask clears iconId and bit 4 clears descriptionId before delegating to addItem.
     */
    public static ChainBuilder addItem$default(ChainBuilder builder, int titleId, Integer iconId, Integer descriptionId, ResultFunction<Unit> onClick, int mask, Object marker) {
        if ((mask & 2) != 0) {
            iconId = null;
        }

        if ((mask & 4) != 0) {
            descriptionId = null;
        }

        return addItem(builder, titleId, iconId, descriptionId, onClick);
    }
}
