/*
 * Callback interface with one start hook and one stop hook.
 */
package unnamed;

public interface StateCallbacks {
   void onStart();

   void onStop();
}
