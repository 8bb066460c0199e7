/*
 * NamedEntity whose name is fixed to the androidx.credentials TYPE_NOT_FOUND_ERROR string; its
 * Companion has only constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TypeNotFoundError extends NamedEntity {
    public static final Companion Companion = new Companion(null);

    public TypeNotFoundError() {
        super("androidx.credentials.TYPE_NOT_FOUND_ERROR");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
