/*
 * On reset, navigates to DrawableTarget, but only while the owner is attached.
 */
package unnamed;

public final class NavigationStarter extends AbstractCanvasRenderer {
   public NavigationStarter() {
      super(null);
   }

   @Override
   public void onReset() {
      super.onReset();
      if (!this.getOwner().isAttached()) {
         return;
      }

      // Mask 6 selects the defaults for the two arguments after the target class, so the null and
      // false given there are ignored.
      Router.navigateDefault(this, DrawableTarget.class, null, false, 6, null);
   }
}
