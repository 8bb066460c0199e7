/*
 * Each call creates a new builder for the platform's BeginGetCredentialResponse.
 */
package unnamed;

import android.service.credentials.BeginGetCredentialResponse;

public final class CredentialResponseBuilders {

    public static BeginGetCredentialResponse.Builder newBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }
}
