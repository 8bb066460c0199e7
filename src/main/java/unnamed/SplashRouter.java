/*
 * Decides where the splash screen goes once it receives a result. It opens the main activity when
 * the app is not ready, opens an upgrade prompt when the startup gate says to stay, and otherwise
 * just finishes.
 */
package unnamed;

import core.writer.App;
import core.writer.activity.main.MainActivity;

public final class SplashRouter extends NoteBaseFragment {

    public SplashRouter() {
        super(null);
    }

    public static void openNext(SplashRouter splashRouter, Object event) {
        Router.navigateDefault(splashRouter, UpgradePromptState.class, event, false, 4, null);
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        if (!App.Companion.isReady()) {
            MainActivity.Companion.launch();
            getActivity().finish();
            return;
        }
        boolean shouldStayOnPage = AppStartupGate.INSTANCE.shouldStayOnPage();
        if (shouldStayOnPage) {
            // The navigation is posted to the root view's next animation frame instead of running
            // right away inside the result callback.
            Layouts.findRoot(getActivity()).postOnAnimation(() -> {
                SplashRouter.openNext(this, event);
            });
        } else {
            getActivity().finish();
        }
    }
}
