// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.AuthorizationResult:
// a granted authorization; it never needs a consent screen here.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationResult {
    private final String accessToken;
    private final List<String> grantedScopes;

    AuthorizationResult(String accessToken, List<String> grantedScopes) {
        this.accessToken = accessToken;
        this.grantedScopes = new ArrayList<>(grantedScopes);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getGrantedScopes() {
        return grantedScopes;
    }

    public boolean hasResolution() {
        return false;
    }

    public PendingIntent getPendingIntent() {
        return null;
    }
}
