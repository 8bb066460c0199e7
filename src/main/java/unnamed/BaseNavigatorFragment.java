package unnamed;

/**
 * A state of the drawer's machine: it gives the drawer state it stands for, places the panel when
 * laid out, and moves the machine on when the drawer is dragged, opened or closed.
 */
public abstract class BaseNavigatorFragment extends Router {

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
        Router.navigateDefault(this, DragController.class, null, true, 2, null);
    }

    public void navigateOpen(boolean fromOpened) {
        if (fromOpened) {
            // A mask of 4 makes the third argument take its default, so the false here is not
            // used.
            Router.navigateDefault(this, SheetVisibilityState.class, SheetVisibilityState.Command.OPEN, false, 4, null);
        } else {
            Router.navigateDefault(this, OpenedScreen.class, null, true, 2, null);
        }
    }

    public void navigateBack(boolean fromHome) {
        if (fromHome) {
            Router.navigateDefault(this, SheetVisibilityState.class, SheetVisibilityState.Command.CLOSE, false, 4, null);
        } else {
            Router.navigateDefault(this, ContentPageFragment.class, null, true, 2, null);
        }
    }
}
