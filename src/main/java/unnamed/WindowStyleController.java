/*
 * Applies system bar styling to one Window through a WindowInsetsControllerCompat that is created
 * on first use. withOptions makes the window draw behind the system bars and sets light or dark
 * status and navigation bar appearance from the given BarStyle values. withLevel hides the given
 * bars only when its condition accepts the context. The lazy value uses LazyThreadSafetyMode.NONE,
 * so its creation is unsynchronised and calls are expected to come from a single thread.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Window;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.LazyThreadSafetyMode;

public class WindowStyleController implements Chain {
    public final Context context;
    /**
     * Holds the controller for this window's decor view. createController builds it the first time
     * getController is called.
     */
    public final kotlin.Lazy insetsController;
    public final Window window;

    public WindowStyleController(final Context context, final Window window) {
        super();
        context.getClass();
        window.getClass();
        this.context = context;
        this.window = window;
        this.insetsController = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> {
            return createController(this);
        });
    }

    public static final WindowInsetsControllerCompat createController(final WindowStyleController tr) {
        final Window window = tr.window;
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }

    public final WindowInsetsControllerCompat getController() {
        return (WindowInsetsControllerCompat) this.insetsController.getValue();
    }

    @Override
    public boolean isEnabledFor(final boolean enabled) {
        final Analytics instance = Analytics.INSTANCE;
        // Below API 26 the navigation bar has no light appearance: nothing is applied and false
        // tells the caller so.
        if (Build.VERSION.SDK_INT >= 26) {
            this.getController().setAppearanceLightNavigationBars(enabled);
            return true;
        }
        return false;
    }

    @Override
    public Chain withLevel(final int windowFlags, final ContextCondition criteria) {
        criteria.getClass();
        // If the condition rejects the context, nothing changes and the chain continues.
        if (!criteria.isApplicable(this.context)) {
            return this;
        }
        // The bar behaviour is set before hiding, so it applies to the bars hidden in the next
        // step.
        this.getController().setSystemBarsBehavior(2);
        this.getController().hide(windowFlags);
        return this;
    }

    @Override
    public Chain withOptions(final BarStyle statusBarKey, final BarStyle navigationBarKey) {
        statusBarKey.getClass();
        navigationBarKey.getClass();
        // Turning off decor fitting lets content extend under the system bars. This happens even
        // when neither style is specified.
        WindowCompat.setDecorFitsSystemWindows(this.window, false);
        // An unspecified style leaves that bar's current appearance untouched.
        if (statusBarKey.isSpecified()) {
            this.setEnabled(statusBarKey.isLight(this.context));
        }

        if (navigationBarKey.isSpecified()) {
            final boolean enabled = navigationBarKey.isLight(this.context);
            // The result is ignored, so on older API levels the navigation bar setting is silently
            // dropped.
            this.isEnabledFor(enabled);
        }

        return this;
    }

    @Override
    public boolean setEnabled(final boolean active) {
        this.getController().setAppearanceLightStatusBars(active);
        return true;
    }

    @Override
    public Chain withScope(ContextCondition criteria) {
        // Only delegates to the interface default.
        return Chain.super.withScope(criteria);
    }
}
