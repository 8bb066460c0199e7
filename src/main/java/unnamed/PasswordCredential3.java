/*
 * Wraps a password credential bundle as a BaseDestination of a fixed credential type. Instances
 * are created directly or through the CREATOR factory, which turns construction failures into a
 * parsing exception.
 */
package unnamed;

import android.os.Bundle;

import androidx.credentials.internal.FrameworkClassParsingException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PasswordCredential3 extends BaseDestination {
    public static final Factory CREATOR = new Factory(null);

    public PasswordCredential3(CredentialParser parser, Bundle bundle) {
        super("android.credentials.TYPE_PASSWORD_CREDENTIAL", bundle, parser);
        // Runs after super, so a null bundle reaches BaseDestination before this check throws.
        bundle.getClass();
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PasswordCredential3 fromBundle(Bundle bundle, CredentialParser credentialParser) throws FrameworkClassParsingException {
            // Sits outside the try, so a null bundle surfaces as NullPointerException, not
            // FrameworkClassParsingException.
            bundle.getClass();
            try {
                return new PasswordCredential3(credentialParser, bundle);
            } catch (Exception e) {
                // The original exception is not attached as the cause.
                throw new FrameworkClassParsingException();
            }
        }
    }
}
