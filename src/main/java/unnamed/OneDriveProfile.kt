/*
 * Fetches the signed-in user's Microsoft Graph profile as JSON with a GET to the me endpoint.
 */
package unnamed

import org.json.JSONObject

class OneDriveProfile : BackgroundTask<JSONObject>() {
    companion object {
        fun fetchProfile(token: String): JSONObject {
            return request(token, "GET", "https://graph.microsoft.com/v1.0/me")
        }
    }
}
