/*
 * Creates a new empty platform builder for a begin-create-credential response.
 */
package unnamed;

import android.service.credentials.BeginCreateCredentialResponse;

public final class CredentialResponseFactory {
    public static BeginCreateCredentialResponse.Builder newBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }
}
