package unnamed;

import core.writer.App;
import core.writer.activity.main.MainActivity;

public final class SplashRouter extends NoteBaseFragment {

    public SplashRouter() {
        super(null);
    }

    public static void openNext(SplashRouter splashRouter, Object event) {
        BaseFragment3.open(splashRouter, UpgradePromptState.class, event, false, 4, null);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Without an initialized App, the main activity is reset and this activity closes instead
        // of routing.
        if (!App.Companion.isInitialized()) {
            MainActivity.Companion.reset();
            getActivity().finish();
            return;
        }
        boolean shouldStayOnPage = AppStartupGate.INSTANCE.shouldStayOnPage();
        if (shouldStayOnPage) {
            // Opening waits for the root view's next animation frame.
            Layouts.findRoot(getActivity()).postOnAnimation(() -> {
                SplashRouter.openNext(this, event);
            });
        } else {
            getActivity().finish();
        }
    }
}
