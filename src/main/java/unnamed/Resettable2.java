/*
 * Callback with one method, onReset, and no other members.
 */
package unnamed;

public interface Resettable2 {
   void onReset();
}
