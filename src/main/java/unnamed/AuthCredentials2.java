/*
 * Exposes a token value and where it is carried (BEARER, REQUEST_PARAM or BODY), along with the
 * client id, token type, access token, refresh token and scope.
 */
package unnamed;

public interface AuthCredentials2 {

    enum TokenLocation {
        BEARER,
        REQUEST_PARAM,
        BODY
    }
    
    String getTokenValue();
    TokenLocation getTokenLocation();
    
    String getClientId();
    String getTokenType();
    String getAccessToken();
    String getRefreshToken();
    String getScope();
}
