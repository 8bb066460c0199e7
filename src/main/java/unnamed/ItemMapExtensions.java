/*
 * Helpers that read and write typed values on Owner and Item maps under ActionIds keys.
 * populateItems resolves the item colour from the theme; if the attribute is missing it reports
 * that and returns null. Otherwise it sets the owner's title and appends one SimpleActionItem per
 * entry. Each item shows the entry's plural text in that colour and calls onChanged when picked.
 * It then marks the owner selected and sets ENABLED on every owner item, true only for the item
 * paired with selectedItem. The getters return null when the stored value is absent or of another
 * type.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ItemMapExtensions {

    public static final <T extends PluralTextSource> Owner populateItems(Owner owner, Context context, List<? extends T> items, T selectedItem, boolean reset, Function1<? super T, Unit> onChanged) {
        owner.getClass();
        context.getClass();
        items.getClass();
        onChanged.getClass();
        int colorAttr = AnimationIds.itemColor;
        Number themeColor = AttrResolver.resolveThemeColor(context, colorAttr);
        if (themeColor != null) {
            int color = themeColor.intValue();
            // The two strings are joined with one space, and true also sets CHECKED on the owner.
            setTitle(owner, StringFormatUtil.getString(StringIds.titlePrefix) + " " + StringFormatUtil.getString(StringIds.titleSuffix), true);
            int index = 0;
            for (T t : items) {
                int i = index++;
                // The index only goes negative after int overflow, which is then raised as an
                // error.
                if (i < 0) {
                    Lists.throwIndexOverflow();
                }
                T item = t;
                // Picking the already selected item again does nothing when reset is set
                SimpleActionItem simpleActionItem = new SimpleActionItem(null, item.getPluralText(color), null, null, null, null, new Initializer() {
                    private final void onSelected() {
                        if (!Objects2.objectsEqual(item, selectedItem) || !reset) {
                            onChanged.invoke(item);
                        }
                    }

                    @Override
                    public Object invoke() {
                        onSelected();
                        return Unit.INSTANCE;
                    }
                }, 61, null);
                // The entry is stored on its item under IdRes.widgetSmall, so it can be read back
                // from the row.
                simpleActionItem.put(IdRes.widgetSmall, item);
                owner.addItem(simpleActionItem);
            }
            // SELECTED is set on the owner, not on its items.
            markSelected(owner);
            // Example: with 2 items already on the owner and 3 entries added, the size is 5 and
            // the offset 2; owner position 3 pairs with entry 1, and positions 0 and 1 look up -2
            // and -1, which getOrNull turns into null.
            int offset = owner.getItems().size() - items.size();
            int position = 0;
            for (Object ownerItem : owner.getItems()) {
                int nextPosition = position + 1;
                if (position < 0) {
                    Lists.throwIndexOverflow();
                }
                // Owner items are paired with entries by position less the items the owner held
                // beforehand. Only the entry equal to selectedItem is enabled. A null
                // selectedItem, or positions outside the list, give false.
                setEnabled((Item) ownerItem, selectedItem != null && Objects2.objectsEqual(selectedItem, CollectionsKt.getOrNull(items, position - offset)));
                position = nextPosition;
            }
            return owner;
        }
        ThemeAttrs.reportMissing(ContextHelper.displayNameOf(context), colorAttr);
        return null;
    }

    public static Owner populateItemsDefault(Owner owner, Context context, List items, PluralTextSource selectedItem, boolean reset, Function1 onChanged, int mask, Object handler) {
        // Bit 8 of mask forces reset to true; otherwise the caller's reset is kept. Example: mask
        // 8 with reset false passes true.
        return populateItems(owner, context, items, selectedItem, (mask & 8) != 0 ? true : reset, onChanged);
    }

    public static final Boolean getChecked(Owner owner) {
        owner.getClass();
        Object value = owner.get(ActionIds.CHECKED);
        if (!(value instanceof Boolean)) {
            value = null;
        }
        return (Boolean) value;
    }

    public static final Owner markSelected(Owner owner) {
        owner.getClass();
        owner.put(ActionIds.SELECTED, Boolean.TRUE);
        return owner;
    }

    public static final CharSequence getTitle(Owner owner) {
        owner.getClass();
        Object value = owner.get(ActionIds.TITLE);
        if (!(value instanceof CharSequence)) {
            value = null;
        }
        return (CharSequence) value;
    }

    public static final boolean isSelected(Owner owner) {
        owner.getClass();
        // Only the value Boolean.TRUE counts; an absent key or any other value gives false.
        return Objects2.objectsEqual(owner.get(ActionIds.SELECTED), Boolean.TRUE);
    }

    public static final Item setEnabled(Item item, Boolean value) {
        item.getClass();
        item.put(ActionIds.ENABLED, value);
        return item;
    }

    public static final Owner setTitle(Owner owner, CharSequence message, boolean checked) {
        owner.getClass();
        message.getClass();
        owner.put(ActionIds.TITLE, message);
        // When checked is false, CHECKED is left as it was rather than cleared.
        if (checked) {
            owner.put(ActionIds.CHECKED, Boolean.TRUE);
        }
        return owner;
    }

    public static final Owner withClickAction(Owner owner, Initializer<Unit> action) {
        owner.getClass();
        action.getClass();
        // Appends an item labelled with StringIds.clickActionLabel that runs the given action.
        ListBuilders.addItemWithDefaults$default(owner, StringIds.clickActionLabel, null, null, action, 6, null);
        return owner;
    }

    public static final Integer getBadgeCount(Owner owner) {
        owner.getClass();
        // Reads the TITLE key and returns its value only when that value is an Integer.
        Object value = owner.get(ActionIds.TITLE);
        if (!(value instanceof Integer)) {
            value = null;
        }
        return (Integer) value;
    }

    public static final Boolean getEnabled(Item item) {
        item.getClass();
        Object value = item.get(ActionIds.ENABLED);
        if (!(value instanceof Boolean)) {
            value = null;
        }
        return (Boolean) value;
    }
}
