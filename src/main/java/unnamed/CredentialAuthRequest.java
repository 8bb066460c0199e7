/*
 * Authentication request built around one Credential. The outer class wraps a CredentialRequest in
 * DaoHolder. Its short constructor defaults to TokenType.DEFAULT, no scope and no extras. The
 * inner request reads its access token, refresh token and expiry from the credential.
 */
package unnamed;

import java.util.List;

public class CredentialAuthRequest extends DaoHolder {

    public CredentialAuthRequest(ApiClientConfig config, Credential credential) {
        this(config, credential, TokenType.DEFAULT, null, null);
    }

    public CredentialAuthRequest(ApiClientConfig config, Credential credential, TokenType tokenType, String scope, Extras extras) {
        super(new CredentialRequest(config, credential, tokenType, scope, extras));
    }

    public static final class CredentialRequest extends AuthRequestBase {
        public final Credential credential;

        public CredentialRequest(ApiClientConfig config, Credential credential, TokenType tokenType, String scope, Extras extras) {
            super(config, tokenType, scope, extras);
            if (credential == null) {
                // A null credential is rejected here, so the methods below can dereference it
                // without checks.
                ErrorLog.throwNpe("credential");
                throw null;
            }
            this.credential = credential;
        }

        @Override
        public boolean isAuthenticated() {
            return hasCredential() && credential.isValid();
        }

        @Override
        public TokenResult refreshToken() {
            credential.setExpiry(getExpiry());
            // The lifetime is counted in whole seconds from now. An expiry 90,500 ms ahead gives
            // 90, and an expiry already past gives a negative value.
            return new TokenResult(credential.getRefreshToken(), (credential.getExpiry() - System.currentTimeMillis()) / 1000L);
        }

        @Override
        public void addAuthHeaders(List<RequestHeaders.Header> deviceNameHeader) {
            com.dropbox.core.try_.throws__2(deviceNameHeader);
            com.dropbox.core.try_.for__4(deviceNameHeader, credential.getAccessToken());
        }

        @Override
        public boolean hasCredential() {
            return credential.getAccessToken() != null;
        }
    }
}
