/*
 * Navigator fragment that reports DrawerState.DRAGGING as its router and calls applyCurrentOffset
 * on the navigator on every result and each time the screen is entered, after the superclass's
 * handling.
 */
package unnamed;

public final class DragController extends BaseNavigatorFragment {
   public final DrawerState dragState;

   @Override
   public DrawerState createRouter() {
      return this.dragState;
   }

   @Override
   public void onResult(Object action) {
      this.getNavigator().applyCurrentOffset();
   }

   @Override
   public void onEnterScreen() {
      super.onEnterScreen();
      this.getNavigator().applyCurrentOffset();
   }

   public DragController() {
      super();
      this.dragState = DrawerState.DRAGGING;
   }
}
