package unnamed;

public abstract class ScreenState extends BaseCheckBoxPreferenceFragment {

    public final void registerInterface() {
        // Refreshes every row of the screen that is a ScreenState (false: subclasses match too).
        this.getPresenter().invalidateFragments(ScreenState.class, false);
    }

}
