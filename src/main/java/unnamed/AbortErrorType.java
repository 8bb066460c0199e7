/*
 * Gives the abort error type its fixed type string by passing it to the NamedEntity constructor;
 * the nested Companion holds no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Error type {@code androidx.credentials.TYPE_ABORT_ERROR}.
 */
public  final class AbortErrorType extends NamedEntity {
    public static  final Companion Companion = new Companion(null);

    public AbortErrorType() {
        super("androidx.credentials.TYPE_ABORT_ERROR");
    }

    public static final class Companion  {

        /**
         * The marker argument is ignored; it only routes to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
