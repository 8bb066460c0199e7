/*
 * Error type fixed to the credential type string for an unreadable credential. Its only
 * constructor takes no arguments, and its companion has no members.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotReadableCredentialException extends NamedEntity {
    public static final NotReadableCredentialException.Companion Companion = new NotReadableCredentialException.Companion((DefaultConstructorMarker)null);

    public NotReadableCredentialException() {
        super("androidx.credentials.TYPE_NOT_READABLE_ERROR");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
