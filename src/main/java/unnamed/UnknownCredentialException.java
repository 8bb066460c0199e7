/*
 * Credential error of the unknown kind, which passes the androidx.credentials TYPE_UNKNOWN_ERROR
 * type string to the NamedEntity constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnknownCredentialException extends NamedEntity {

    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public UnknownCredentialException() {
        super("androidx.credentials.TYPE_UNKNOWN_ERROR");
    }
}
