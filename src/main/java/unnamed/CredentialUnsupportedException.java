/*
 * An error entity whose type string is the credentials library's type-not-supported error, passed
 * to NamedEntity by the no-argument constructor. INSTANCE is an empty nested helper with no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CredentialUnsupportedException extends NamedEntity {

    public static final UnsupportedExtras INSTANCE = new UnsupportedExtras(null);

    public static final class UnsupportedExtras {

        public UnsupportedExtras(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public UnsupportedExtras() {
        }
    }

    public CredentialUnsupportedException() {
        super("androidx.credentials.TYPE_NOT_SUPPORTED_ERROR");
    }

}
