/*
 * Callback pair: one method receives an ActionType update, the other a reset.
 */
package unnamed;

public interface ListenerCallbacks {
  void onUpdate(ActionType data);
  void onReset();
}
