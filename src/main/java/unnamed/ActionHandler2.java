/*
 * Callback contract that receives an event's arguments together with its data.
 */
package unnamed;

public interface ActionHandler2 {
    void onEvent(EventArgs eventArgs, EventData eventData);
}
