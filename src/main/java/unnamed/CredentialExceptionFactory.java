/*
 * Builds an Android GetCredentialException, passing the type and message through unchanged.
 */
package unnamed;

import android.credentials.GetCredentialException;

public final class CredentialExceptionFactory {
    public static GetCredentialException createCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }
}
