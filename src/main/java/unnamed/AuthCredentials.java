/*
 * Contract for an authentication credential: it builds a digest from a realm and server nonce,
 * reports its expiry, nonce, realm, ids and name, and validates a request.
 */
package unnamed;

import java.util.Date;

/**
 * An interface for holding authentication details
 */
public interface AuthCredentials {

    public Object digest(String realm, String serverNonce);

    Date getExpiry();

    String getNonce(io.milton.http.final_ request);

    String getRealm();

    String getUniqueId();

    boolean validate(io.milton.http.final_ request, io.milton.http.final_.new_ requestType, io.milton.http.case_ result);

    String getName();

}
