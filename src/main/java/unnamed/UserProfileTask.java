/*
 * Fetches the signed-in user's profile from Microsoft Graph with the access token and picks a name
 * for it. The name is userPrincipalName if it is non-empty, otherwise displayName if that is
 * non-empty, otherwise "Unknown". The result carries that name, the Graph v1.0 base with the auth
 * endpoint's path appended, and the auth object.
 */
package unnamed;

import com.microsoft.identity.client.IAuthenticationResult;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserProfileTask extends BaseOneDriveTask<Unit, TaskResult2> {
    @Override
    public Object execute(Unit unit, IAuthenticationResult iAuthenticationResult, Continuation<? super TaskResult2> continuation) {
        UserProfileClient.Factory factory = UserProfileClient.INSTANCE;
        String accessToken = iAuthenticationResult.getAccessToken();
        JSONObject fetchProfile = factory.fetchProfile(accessToken);
        String optString = fetchProfile.optString("userPrincipalName");
        String str = null;
        // optString yields an empty string for an absent key, so an empty value is treated as
        // missing before the fallback.
        if (optString == null || optString.length() == 0) {
            optString = null;
        }
        if (optString == null) {
            optString = fetchProfile.optString("displayName");
        }
        if (optString == null || optString.length() == 0) {
            optString = null;
        }
        if (optString != null) {
            str = optString;
        }
        // For example, an empty userPrincipalName and a displayName of "Reader" give "Reader". If
        // both are empty, the name is "Unknown".
        if (str == null) {
            str = "Unknown";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://graph.microsoft.com/v1.0");
        // The endpoint path is appended directly, with no separator added, so it must begin with a
        // slash.
        sb.append(getAuth().getEndpoint().getPath());
        return new TaskResult2(str, sb.toString(), getAuth());
    }
}
