/*
 * Hook that creates a binding for a value. Its defaults allow binding, report active, ignore
 * actions and never block, so implementers override only what they need.
 */
package unnamed;

public interface LifecycleHook {
   AbstractStateFragment createBinding(Object value);

   default boolean canBind(CacheBottomSheet sheet, Object value, Item2 item) {
      return true;
   }

   default boolean isActive(CacheBottomSheet sheet) {
      return true;
   }

   default void onAction(CacheBottomSheet sheet, Object value, Item2 item, boolean checked) {
   }

   default boolean shouldBlock(CacheBottomSheet sheet, Object value, Item2 item) {
      return false;
   }
}
