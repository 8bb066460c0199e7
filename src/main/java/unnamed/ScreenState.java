package unnamed;

public abstract class ScreenState extends BaseCheckBoxPreferenceFragment {

    public final void registerInterface() {
        // The key is ScreenState.class, not the concrete subclass.
        this.getRegistry().register(ScreenState.class, false);
    }

}
