/*
 * Interface for objects that supply a ValueHolder8 through getHandler.
 */
package unnamed;

public interface CallbackSource {
   ValueHolder8 getHandler();
}
