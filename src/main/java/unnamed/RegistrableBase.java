package unnamed;

public abstract class RegistrableBase extends BaseCheckBoxPreferenceFragment {
    public final void registerType() {
        // Registers RegistrableBase.class itself, not the concrete subclass, with the flag false.
        getRegistry().register(RegistrableBase.class, false);
    }
}
