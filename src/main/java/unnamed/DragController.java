package unnamed;

/**
 * Always routes through the DRAGGING state and refreshes the navigator on every action and on
 * screen entry.
 */
public final class DragController extends BaseNavigatorFragment {
   public final DrawerState dragState;

   @Override
   public DrawerState createRouter() {
      return this.dragState;
   }

   @Override
   public void onAction(Object action) {
      this.getNavigator().refresh();
   }

   @Override
   public void onEnterScreen() {
      super.onEnterScreen();
      this.getNavigator().refresh();
   }

   public DragController() {
      super();
      this.dragState = DrawerState.DRAGGING;
   }
}
