package unnamed;

/**
 * The drawer's state while the panel is fully open: laid out at the panel's whole width. Entered
 * after a settle to open or an open without animation, it tells the listener that it opened.
 */
public final class OpenedScreen extends BaseNavigatorFragment {
    public final DrawerState openedState = DrawerState.OPENED;

    @Override
    public DrawerState createRouter() {
        return openedState;
    }

    @Override
    public void onEnterScreen() {
        super.onEnterScreen();
        getNavigator().setOffset(getNavigator().getFirstChildWidth());
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        onEnterScreen();
        Callback callback = getNavigator().getListener();
        if (callback != null) {
            callback.onFinished();
        }
    }
}
