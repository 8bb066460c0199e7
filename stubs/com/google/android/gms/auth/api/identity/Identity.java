// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.Identity: its
// authorization client finds no account signed in, unless a test signs one in through
// signInForTest.
package com.google.android.gms.auth.api.identity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

public final class Identity {
    private static volatile AuthorizationResult signedIn;

    private Identity() {
    }

    /** Only tests call this: from now on authorizing grants these scopes and this token (null: signed out). */
    public static void signInForTest(String accessToken, String... grantedScopes) {
        signedIn = accessToken == null ? null : new AuthorizationResult(accessToken, Arrays.asList(grantedScopes));
    }

    public static AuthorizationClient getAuthorizationClient(Context context) {
        return new AuthorizationClient() {
            @Override
            public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
                AuthorizationResult result = signedIn;
                return result != null ? Tasks.forResult(result) : Tasks.forException(notSignedIn());
            }

            @Override
            public AuthorizationResult getAuthorizationResultFromIntent(Intent intent) throws ApiException {
                AuthorizationResult result = signedIn;
                if (result == null) throw notSignedIn();
                return result;
            }

            @Override
            public Task<Void> clearToken(ClearTokenRequest request) {
                return Tasks.forResult(null);
            }
        };
    }

    private static ApiException notSignedIn() {
        return new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No account is signed in"));
    }
}
