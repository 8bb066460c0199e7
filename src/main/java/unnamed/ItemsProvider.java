/*
 * Singleton list whose loadItems yields exactly one session, a newly created billing store.
 */
package unnamed;

import java.util.List;

public final class ItemsProvider extends LazyItemList {

    public static final ItemsProvider INSTANCE = new ItemsProvider();

    @Override
    public List<Session> loadItems() {
        return DriveUtils.singletonList(new GoogleBillingStore());
    }
}
