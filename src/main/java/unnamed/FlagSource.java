/*
 * Resolves the app-wide flag source from the BaseApp bridge: the bridge itself if it implements
 * FlagSource, else its optional toolbar, else the Disabled instance, whose isEnabled always
 * returns false.
 */
package unnamed;

import core.base.arch.BaseApp;

public interface FlagSource {
    public static final Provider2 Companion = Provider2.INSTANCE;

    boolean isEnabled();

    public static final class Provider2 {
        public static final Provider2 INSTANCE = new Provider2();

        public final FlagSource resolve() {
            BaseApp app = BaseApp.Companion.getInstance();
            OptionalServices bridge = app.getBridge();
            if (bridge instanceof FlagSource) {
                return (FlagSource) bridge;
            }
            // With the Disabled fallback below, resolve never returns null, so callers need no
            // null check.
            FlagSource source = bridge.getOptionalToolbar();
            if (source == null) {
                source = Disabled.INSTANCE;
            }
            return source;
        }

        public static final class Disabled implements FlagSource {
            public static final Disabled INSTANCE = new Disabled();

            @Override
            public boolean isEnabled() {
                return false;
            }
        }
    }
}
