/*
 * Base for navigation destinations, holding a route, an argument bundle and optional options that
 * subclasses pass through the constructor.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseDestination {
    public static final Companion companion = new Companion(null);
    public final String route;
    public final Bundle arguments;
    public final DestinationOptions options;

    /**
     * route and arguments must be non-null, since getClass throws on null; options may be null.
     */
    public BaseDestination(String route, Bundle arguments, DestinationOptions options) {
        route.getClass();
        arguments.getClass();
        this.route = route;
        this.arguments = arguments;
        this.options = options;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
