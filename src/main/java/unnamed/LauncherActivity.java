/*
 * Permission-gated screen. hasPermission reads PermissionState's granted flag, and
 * getPermissionIntent supplies a settings intent built from the application instance.
 * Companion.createIntent builds an intent targeting LauncherActivity from AppSettings2's app
 * context.
 */
package unnamed;

import android.content.Intent;

import core.base.arch.BaseApp;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class LauncherActivity extends PermissionRequestFragment {

    public static final Companion Companion = new Companion(null);

    @Override
    public boolean hasPermission() {
        return PermissionState.INSTANCE.isGranted();
    }

    @Override
    @NotNull
    public Intent getPermissionIntent() {
        return PermissionIntents.createSettingsIntent(BaseApp.Companion.getInstance());
    }

    public static final class Companion {

        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent createIntent() {
            Intent intent = ProxyIntentFactory.createIntentDefault(AppSettings2.INSTANCE.getAppContext(), LauncherActivity.class, null, 2, null);
            return intent;
        }

        public Companion() {
        }
    }
}
