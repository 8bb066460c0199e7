/*
 * Reads and writes typed values on a ChainBuilder or TitledItem under ResourceIds11 keys, and
 * fills a chain with one selectable item per list element. The getters return null when the key is
 * absent or holds another type. The setters store the value and return the same object so calls
 * can be chained. populateItems sets a header text, adds the items, sets the popup flag, then
 * gives every item in the chain an enabled value by comparing it with the selected element.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BundleHelpersKt {
    public static final CharSequence getText(ChainBuilder chain) {
        chain.getClass();
        // popupText is shared with getInteger, so a stored CharSequence makes getInteger return
        // null, and a stored Integer makes this return null.
        Object value = chain.get(ResourceIds11.popupText);
        if (!(value instanceof CharSequence)) {
            value = null;
        }
        return (CharSequence) value;
    }

    public static final ChainBuilder addAction(ChainBuilder chain, Function0<Unit> notify) {
        chain.getClass();
        notify.getClass();
        // The action item uses the actionTitle string, and running it invokes notify with no
        // arguments.
        SectionExt.addItem$default(chain, StringIds.actionTitle, null, null, notify::invoke, 6, null);
        return chain;
    }

    public static final Boolean getEnabled(TitledItem item) {
        item.getClass();
        Object value = item.get(ResourceIds11.popupEnabled);
        if (!(value instanceof Boolean)) {
            value = null;
        }
        return (Boolean) value;
    }

    public static final TitledItem setEnabled(TitledItem item, Boolean enabled) {
        item.getClass();
        item.put(ResourceIds11.popupEnabled, enabled);
        return item;
    }

    public static final Boolean getFlag(ChainBuilder chain) {
        chain.getClass();
        Object value = chain.get(ResourceIds11.popupSubheading);
        if (!(value instanceof Boolean)) {
            value = null;
        }
        return (Boolean) value;
    }

    public static final Integer getInteger(ChainBuilder chain) {
        chain.getClass();
        Object value = chain.get(ResourceIds11.popupText);
        if (!(value instanceof Integer)) {
            value = null;
        }
        return (Integer) value;
    }

    public static final boolean isSet(ChainBuilder chain) {
        chain.getClass();
        // Only a stored Boolean.TRUE counts; an absent key, null or FALSE all give false.
        return Intrinsics.areEqual(chain.get(ResourceIds11.popupFlag), Boolean.TRUE);
    }

    public static final ChainBuilder setFlagTrue(ChainBuilder chain) {
        chain.getClass();
        chain.put(ResourceIds11.popupFlag, Boolean.TRUE);
        return chain;
    }

    public static final ChainBuilder setText(ChainBuilder chain, CharSequence text, boolean isSubheading) {
        chain.getClass();
        text.getClass();
        chain.put(ResourceIds11.popupText, text);
        // The subheading flag is only ever set here, so passing false leaves any TRUE stored by an
        // earlier call in place.
        if (isSubheading) {
            chain.put(ResourceIds11.popupSubheading, Boolean.TRUE);
        }
        return chain;
    }

    public static final <T extends TextSource2> ChainBuilder populateItems(ChainBuilder chain, Context context, List<? extends T> items, T selectedItem, boolean hideSelected, UnaryFunction<? super T, Unit> selected) {
        chain.getClass();
        context.getClass();
        items.getClass();
        selected.getClass();
        int index = ResourceIds12.accentColor;
        // The color comes from the accentColor theme attribute; if it cannot be resolved, the
        // missing attribute is reported and null is returned with the chain left untouched.
        Number num = IconResolver.resolveColor(context, index);
        if (num != null) {
            int androidId = num.intValue();
            // The header is stored as chain text with the subheading flag, not added as an item,
            // so it does not shift the item count used for offset below.
            setText(chain, Strings3.formatInt(StringIds.headerTitle) + " " + Strings3.formatInt(StringIds.headerSubtitle), true);
            Iterator<? extends T> it = items.iterator();
            int i = 0;
            while (it.hasNext()) {
                T item = it.next();
                int next = i + 1;
                // i turns negative only after Integer.MAX_VALUE elements, and then the overflow is
                // raised instead of continuing with a wrong index.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                CharSequence name = item.getLine(androidId);
                ResultFunction<Unit> action = new ResultFunction<Unit>() {
                    @Override
                    public Unit invoke() {
                        performAction();
                        return Unit.INSTANCE;
                    }

                    public final void performAction() {
                        // When hideSelected is true, tapping the already selected item does
                        // nothing; in every other case selected receives the tapped item.
                        if (Intrinsics.areEqual(item, selectedItem) && hideSelected) {
                            return;
                        }
                        selected.invoke(item);
                    }
                };
                SimpleActionItem simpleActionItem = new SimpleActionItem(null, name, null, null, null, null, action, 61, null);
                int resourceIdFor = ResourceIdsExtra.resourceIdFor;
                item.getClass();
                // The list element is stored on its action item under resourceIdFor, so it can be
                // read back from the item later.
                simpleActionItem.put(resourceIdFor, item);
                chain.addItem(simpleActionItem);
                i = next;
            }
            setFlagTrue(chain);
            // Walks every handler in the chain, including any added before this call, and pairs
            // the handler at handlerIndex with position handlerIndex - offset of items.
            int offset = chain.getItems().size() - items.size();
            Iterator<TitledItem> it2 = chain.getItems().iterator();
            int handlerIndex = 0;
            while (it2.hasNext()) {
                TitledItem handler = it2.next();
                int nextHandlerIndex = handlerIndex + 1;
                if (handlerIndex < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                // Example: with 2 items already in the chain and 3 list items, offset is 2;
                // handlers 0 and 1 look up indexes -2 and -1, get null and are set false, while
                // handlers 2 to 4 map to list items 0 to 2. A null selectedItem sets every handler
                // false.
                setEnabled(handler, selectedItem != null && Intrinsics.areEqual(selectedItem, kotlin.collections.CollectionsKt.getOrNull(items, handlerIndex - offset)));
                handlerIndex = nextHandlerIndex;
            }
            return chain;
        }
        MissingAttributeReporter.report(ReflectUtils.describeObject(context), index);
        return null;
    }

    public static ChainBuilder populateItems$default(ChainBuilder requestHandlerChain, Context context, List items, TextSource2 selectedItem, boolean hideSelected, UnaryFunction selected, int mask, Object handler) {
        // Bit 8 of mask stands for hideSelected: when it is set, the passed value is replaced by
        // true. The other bits are not checked.
        if ((mask & 8) != 0) {
            hideSelected = true;
        }
        return populateItems(requestHandlerChain, context, items, selectedItem, hideSelected, selected);
    }
}
