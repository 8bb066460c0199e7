/*
 * Callback contract where only createHolder must be implemented; the defaults return false from
 * canHandle, allow isAllowed and shouldApply, and ignore onHandled, each first null-checking its
 * arguments via getClass().
 */
package unnamed;

public interface CallbackFactory {
    default boolean canHandle(Handler handler, Object holder, Item item) {
        handler.getClass();
        holder.getClass();
        item.getClass();
        return false;
    }

    Holder createHolder(Object holder);

    default boolean isAllowed(Handler handler) {
        handler.getClass();
        return true;
    }

    default void onHandled(Handler handler, Object holder, Item item, boolean handled) {
        handler.getClass();
        holder.getClass();
        item.getClass();
    }

    default boolean shouldApply(Handler handler, Object holder, Item item) {
        handler.getClass();
        holder.getClass();
        item.getClass();
        return true;
    }
}
