package unnamed;

public abstract class BaseNavigatorFragment extends BaseFragment3 {

    public DrawerDragHelper navigator;

    /**
     * setNavigator must be called before this, or throwUninitialized is called.
     */
    public final DrawerDragHelper getNavigator() {
        DrawerDragHelper instance = navigator;
        if (instance != null) {
            return instance;
        }
        Objects2.throwUninitialized("navigator");
        return null;
    }

    public final void setNavigator(DrawerDragHelper drawerDragHelper) {
        this.navigator = drawerDragHelper;
    }

    public void onEnterScreen() {
    }

    public void onLeaveScreen() {
    }

    public abstract DrawerState createRouter();

    public void navigateToHome() {
        BaseFragment3.navigate$default(this, DragController.class, null, true, 2, null);
    }

    public void navigateOpen(boolean fromOpened) {
        if (fromOpened) {
            // A mask of 4 makes the third argument take its default, so the false here is not
            // used.
            BaseFragment3.navigate$default(this, SheetVisibilityState.class, SheetCommand.OPEN, false, 4, null);
        } else {
            BaseFragment3.navigate$default(this, OpenedScreen.class, null, true, 2, null);
        }
    }

    public void navigateBack(boolean fromHome) {
        if (fromHome) {
            BaseFragment3.navigate$default(this, SheetVisibilityState.class, SheetCommand.CLOSE, false, 4, null);
        } else {
            BaseFragment3.navigate$default(this, ContentPageFragment.class, null, true, 2, null);
        }
    }
}
