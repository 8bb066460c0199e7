/*
 * Error type whose only state is the fixed androidx credentials type string it passes to
 * NamedEntity; the Companion holds nothing and is created once at class load.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeoutError extends NamedEntity {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public TimeoutError() {
        super("androidx.credentials.TYPE_TIMEOUT_ERROR");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
