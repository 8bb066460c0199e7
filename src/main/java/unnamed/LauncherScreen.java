/*
 * Screen whose reset opens the file browser in the layout stored in the config store.
 */
package unnamed;

public final class LauncherScreen extends ComponentHostBase {

    public LauncherScreen() {
        super();
    }

    @Override
    public void onReset() {
        super.onReset();

        // GRID opens FileGridFragment; every other layout mode falls through to ListScreen.
        if (MmkvConfigStore.getThrowValue().getBookTabLayoutMode() == BookLayoutMode.GRID) {
            Router.navigateDefault(this, FileGridFragment.class, null, false, 6, null);
        } else {
            Router.navigateDefault(this, ListScreen.class, null, false, 6, null);
        }
    }
}
