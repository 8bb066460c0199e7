package unnamed;

public abstract class RegistrableBase extends BaseCheckBoxPreferenceFragment {
    public final void registerType() {
        // Refreshes every row of the screen that is a RegistrableBase (false: subclasses match too).
        getPresenter().invalidateFragments(RegistrableBase.class, false);
    }
}
