// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.AuthorizationRequest.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationRequest {
    private final List<Scope> requestedScopes;

    AuthorizationRequest(List<Scope> requestedScopes) {
        this.requestedScopes = requestedScopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Scope> requestedScopes;

        public Builder setRequestedScopes(List<Scope> requestedScopes) {
            this.requestedScopes = new ArrayList<>(requestedScopes);
            return this;
        }

        public AuthorizationRequest build() {
            if (requestedScopes == null || requestedScopes.isEmpty()) {
                throw new IllegalArgumentException("requestedScopes cannot be null or empty");
            }
            return new AuthorizationRequest(requestedScopes);
        }
    }
}
