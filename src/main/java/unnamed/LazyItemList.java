/*
 * Loads a subclass's items on the first getItems call and caches them through a Lazy. checkItems
 * passes an empty result to Errors3.fail, so subclasses must return at least one item. The NONE
 * mode does no locking, so first access should not race across threads.
 */
package unnamed;

import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class LazyItemList {
    public final Lazy lazyItems;

    public abstract List<Session> loadItems();

    public LazyItemList() {
        Function0 thunk = () -> checkItems(this);
        this.lazyItems = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, thunk);
    }

    public final List<Session> getItems() {
        return (List) this.lazyItems.getValue();
    }

    public static List checkItems(LazyItemList lazyItemList) {
        List<Session> loadItems = lazyItemList.loadItems();
        if (!loadItems.isEmpty()) {
            return loadItems;
        }
        Errors3.fail("Check failed.");
        return null;
    }
}
