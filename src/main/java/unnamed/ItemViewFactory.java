/*
 * Creates the span for a list item from the block's stored attributes. A bullet item gets a
 * BulletSpan at its level; any other type gets a text marker.
 */
package unnamed;

public class ItemViewFactory implements Factory {

    @Override
    public Object createItem(ComponentSet components, KeyValueStore3 store) {
        if (BlockKeys.ListItemType.BULLET == BlockKeys.listItemType.get(store)) {
            return new BulletSpan(components.getKey(), BlockKeys.bulletListItemLevel.get(store));
        } else {
            // For example, number 3 gives "3." followed by a non-breaking space, which keeps the
            // marker attached to the text.
            String marker = String.valueOf(BlockKeys.orderedListItemNumber.get(store)) + ".\u00A0";
            return new LeadingMarginTextSpan(components.getKey(), marker);
        }
    }
}
