/*
 * Receives a token request outcome for an auth session, as either an error or a token response.
 */
package unnamed;

import com.google.api.client.auth.oauth2.TokenErrorResponse;
import com.google.api.client.auth.oauth2.TokenResponse;

public interface TokenCallback
{
    void onError(AuthSession session, TokenErrorResponse tokenErrorResponse);

    void onSuccess(AuthSession session, TokenResponse tokenResponse);
}
