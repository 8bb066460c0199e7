package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.base.arch.BaseApp;

/**
 * Produces proxy intents.
 */
public interface ProxyIntentFactory {
    Companion COMPANION = Companion.INSTANCE;

    @NonNull
    Intent newProxyIntent(
            @NonNull Class<? extends FragmentLifecycleDelegate> anchorClass,
            @Nullable Class<? extends FragmentLifecycleDelegate> hostClass);

    /**
     * Companion that can source an instance of this type.
     */
    final class Companion {
        @NonNull
        public static final Companion INSTANCE = new Companion();

        /**
         * Provides a proxy factory that is fetched from the application's bridge.
         */
        public ProxyIntentFactory getProxy() {
            final OptionalServices bridge = BaseApp.Companion.getInstance().getBridge();
            final ProxyIntentFactory proxy;
            // A bridge that implements the interface is used directly; otherwise its optional
            // footer is used.
            if (bridge instanceof ProxyIntentFactory) {
                proxy = (ProxyIntentFactory) bridge;
            } else {
                // A null bridge fails here with a NullPointerException.
                proxy = bridge.getOptionalFooter();
                // A null footer throws rather than being returned silently.
                if (proxy == null) {
                    throw new IllegalStateException("Required value was null.");
                }
            }
            return proxy;
        }
    }
}
