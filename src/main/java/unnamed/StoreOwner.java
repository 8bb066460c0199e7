package unnamed;

/**
 * Any type that can hand out its SessionComponent store.
 */
public interface StoreOwner {
   SessionComponent getStore();
}
