/*
 * Navigates to StartupScreen on start, and again on each resume, but only when ScreenState reports
 * fully ready and the component's settings are enabled; otherwise it returns without navigating.
 */
package unnamed;

public final class DeferredInitActivity extends ComponentHolder2 {
    public DeferredInitActivity() {
        super(null);
    }

    @Override
    public void onStartCheck() {
        super.onStartCheck();
        if (!ScreenState.INSTANCE.isFullyReady()) {
            return;
        }

        if (!this.getComponent().getSettings().isEnabled()) {
            return;
        }

        Router.navigateDefault(this, StartupScreen.class, null, false, 6, null);
    }

    @Override
    public void onResumeCheck() {
        super.onResumeCheck();
        this.onStartCheck();
    }
}
