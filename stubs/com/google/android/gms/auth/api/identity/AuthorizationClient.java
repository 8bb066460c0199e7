// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.AuthorizationClient.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public interface AuthorizationClient {
    Task<AuthorizationResult> authorize(AuthorizationRequest authorizationRequest);

    AuthorizationResult getAuthorizationResultFromIntent(Intent intent) throws ApiException;

    Task<Void> clearToken(ClearTokenRequest clearTokenRequest);
}
