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
        JSONObject jSONObjectFetchProfile = companion.fetchProfile(accessToken);
        // optString gives an empty string for a missing key. An empty value counts as absent, so
        // the name comes from userPrincipalName, then displayName, then "Unknown". It is never
        // null or empty.
        String strOptString = jSONObjectFetchProfile.optString("userPrincipalName");
        if (strOptString == null || strOptString.length() == 0) {
            strOptString = null;
        }
        if (strOptString == null) {
            strOptString = jSONObjectFetchProfile.optString("displayName");
        }
        String str = strOptString;
        if (str == null || str.length() == 0) {
            str = null;
        }
        if (str == null) {
            str = "Unknown";
        }
        // The Graph v1.0 base is followed by the configured endpoint path, e.g. "/me/drive" gives
        // ".../v1.0/me/drive".
        String str2 = "https://graph.microsoft.com/v1.0" + getConfig().getEndpoint().getPath();
        return new AccountInfo(str, str2, getConfig());
    }
}
