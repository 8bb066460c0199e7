/*
 * Callback that receives a SortOrder2 value through onEvent.
 */
package unnamed;

public interface EventListener3 {
    public abstract void onEvent(SortOrder2 event);
}
