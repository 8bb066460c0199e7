/*
 * Typed keys for block attributes, each created once through Prop.of with a hyphenated string
 * name, plus the enum of list item kinds stored under the list item type key.
 */
package unnamed;

/**
 * Keys and enum values used for block attributes.
 */
public abstract class BlockKeys {
    public static final Prop<ListItemType> listItemType = Prop.of("list-item-type");

    public static final Prop<Integer> bulletListItemLevel = Prop.of("bullet-list-item-level");

    public static final Prop<Integer> orderedListItemNumber = Prop.of("ordered-list-item-number");

    public static final Prop<Integer> headingLevel = Prop.of("heading-level");

    public static final Prop<String> linkDestination = Prop.of("link-destination");

    public static final Prop<Boolean> paragraphIsInTightList = Prop.of("paragraph-is-in-tight-list");

    public static final Prop<String> codeBlockInfo = Prop.of("code-block-info");

    /**
     * Value type stored under listItemType; only these two kinds exist.
     */
    public enum ListItemType {
        /**
         * Bullet list item
         */
        BULLET,
        /**
         * Ordered list item
         */
        ORDERED
    }
}
