/*
 * Listener for host messages, start and connection failures; every callback defaults to doing
 * nothing.
 */
package unnamed;

public interface EventObserver2 {
   default void onMessage(WebDavHost host, String message) {
   }

   default void onFailure(SocketConnection connection, SocketResponse response, Throwable error) {
   }

   default void onStart(WebDavHost host) {
   }
}
