/*
 * Builds an Android CreateCredentialException from a type string and a message.
 */
package unnamed;

import android.credentials.CreateCredentialException;

public final class CredentialExceptions {
    public static CreateCredentialException create(String type, String message) {
        return new CreateCredentialException(type, message);
    }
}
