/*
 * Builds account info for the signed-in user from the Graph profile fetched with the result's
 * access token. The name falls back from userPrincipalName to displayName and then to "Unknown".
 * The stored URL joins the Graph v1.0 base with the configured endpoint's path.
 */
package unnamed;

import com.microsoft.identity.client.IAuthenticationResult;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;

/**
 * Builds the account info of the authenticated user from its Microsoft Graph profile.
 * Uses {@link OneDriveProfile.Companion#fetchProfile} to get user info.
 */
public final class GraphUserLoader extends AuthResultHandler<Unit, AccountInfo> {

    @Override
    public Object loadUser(Unit input, IAuthenticationResult result, Continuation<? super AccountInfo> continuation) {
        OneDriveProfile.Companion companion = OneDriveProfile.Companion;
        String accessToken = result.getAccessToken();
        JSONObject profile = companion.fetchProfile(accessToken);
        String candidate = profile.optString("userPrincipalName");
        // optString gives an empty string for a missing key, so empty counts as absent here and
        // triggers the next fallback.
        if (candidate == null || candidate.length() == 0) {
            candidate = null;
        }
        if (candidate == null) {
            candidate = profile.optString("displayName");
        }
        String name = candidate;
        if (name == null || name.length() == 0) {
            name = null;
        }
        if (name == null) {
            name = "Unknown";
        }
        String url = "https://graph.microsoft.com/v1.0" + getConfig().getEndpoint().getPath();
        return new AccountInfo(name, url, getConfig());
    }
}
