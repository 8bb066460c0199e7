package unnamed;

public final class LauncherScreen extends ComponentHostBase {

    public LauncherScreen() {
        super(null);
    }

    @Override
    public void onReset() {
        super.onReset();

        // The stored layout mode picks the first screen: GRID opens the grid fragment, any other
        // mode opens the list.
        if (MmkvConfigStore.getLayoutPreferences().getLayoutMode() == LayoutMode.GRID) {
            Router.navigate(this, FileGridFragment.class, null, false, 6, null);
        } else {
            Router.navigate(this, ListScreen.class, null, false, 6, null);
        }
    }
}
