/*
 * Callback8 subclass whose refresh method only calls the inherited trigger.
 */
package unnamed;

public final class RefreshAction extends Callback8 {
   public final void refresh() {
      this.trigger();
   }
}
