/*
 * Function0 that copies ten option values from the app's primary and secondary settings sections
 * into a new ConfigSnapshot on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SettingsProvider3 implements Function0 {
    public final InitState app;

    public SettingsProvider3(InitState initState) {
        // getClass makes a null InitState fail here with NullPointerException, not later in
        // invoke.
        initState.getClass();
        this.app = initState;
    }

    @Override
    public final ConfigSnapshot invoke() {
        // Argument order mixes sections: primary options one to five, then secondary options one
        // to four, then the primary sixth option last as the tenth argument. Each value walks
        // getConfig().getSettings() again.
        return new ConfigSnapshot(this.app.getConfig().getSettings().getPrimarySection().getFirstOption(),
                this.app.getConfig().getSettings().getPrimarySection().getSecondOption(),
                this.app.getConfig().getSettings().getPrimarySection().getThirdOption(),
                this.app.getConfig().getSettings().getPrimarySection().getFourthOption(),
                this.app.getConfig().getSettings().getPrimarySection().getFifthOption(),
                this.app.getConfig().getSettings().getSecondarySection().getFirstOption(),
                this.app.getConfig().getSettings().getSecondarySection().getSecondOption(),
                this.app.getConfig().getSettings().getSecondarySection().getThirdOption(),
                this.app.getConfig().getSettings().getSecondarySection().getFourthOption(),
                this.app.getConfig().getSettings().getPrimarySection().getSixthOption());
    }
}
