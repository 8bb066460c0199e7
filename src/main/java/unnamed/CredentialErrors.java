/*
 * Builds an Android ClearCredentialStateException from a type and a message and returns it without
 * throwing it.
 */
package unnamed;

import android.credentials.ClearCredentialStateException;

public final class CredentialErrors {
    public static ClearCredentialStateException create(String type, String errorMessage) {
        return new ClearCredentialStateException(type, errorMessage);
    }
}
