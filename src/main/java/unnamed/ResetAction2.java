/*
 * A BackCallback whose reset simply triggers the inherited invokeCallback.
 */
package unnamed;

public final class ResetAction2 extends BackCallback {
  public ResetAction2() {
  }

  public final void reset() {
    this.invokeCallback();
  }
}
