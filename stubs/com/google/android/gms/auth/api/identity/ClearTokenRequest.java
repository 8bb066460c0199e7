// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.ClearTokenRequest.
package com.google.android.gms.auth.api.identity;

public class ClearTokenRequest {
    private final String token;

    ClearTokenRequest(String token) {
        this.token = token;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String token;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public ClearTokenRequest build() {
            return new ClearTokenRequest(token);
        }
    }
}
