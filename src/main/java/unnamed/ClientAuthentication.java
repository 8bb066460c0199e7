/*
 * Read-only view of a client's access, refresh and plain tokens, client id, grant type, scope, and
 * one of three credential placements.
 */
package unnamed;

public interface ClientAuthentication {

    static enum Placement {
        BEARER,
        REQUEST_PARAM,
        BODY
    }

    String getAccessToken();

    String getRefreshToken();

    Placement getPlacement();

    String getClientId();

    String getGrantType();

    String getScope();

    String getToken();

}
