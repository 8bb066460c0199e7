/*
 * An entity whose type string, passed to NamedEntity, is fixed to the credentials invalid-state
 * error type. Its shared Companion instance holds no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvalidStateError extends NamedEntity {
    public static final Companion Companion = new Companion(null);

    public InvalidStateError() {
        super("androidx.credentials.TYPE_INVALID_STATE_ERROR");
    }

    public static final class Companion {
        // marker parameter of the synthetic constructor
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
