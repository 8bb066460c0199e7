/*
 * Callback contract that takes one ReceivedEvent per onReceive call.
 */
package unnamed;

public interface Listener5 {
    void onReceive(ReceivedEvent event);
}
