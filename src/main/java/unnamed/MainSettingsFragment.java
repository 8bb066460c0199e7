package unnamed;

public final class MainSettingsFragment extends ActionContext {

    public MainSettingsFragment() {
        super();
    }

}
