/*
 * Contract for judging a request against credentials: compatibility, authorisation, resulting
 * authentication info, digest detection, and adding challenge strings to a caller's list.
 */
package unnamed;

import java.util.List;

public interface ResourceAuthorizer {
    boolean isAuthorised(AuthCredentials authCredentials, io.milton.http.final_ request);

    Object getAuthenticationInfo(AuthCredentials authCredentials, io.milton.http.final_ request);

    boolean isCompatible(AuthCredentials authCredentials, io.milton.http.final_ request);

    boolean isDigestRequest(io.milton.http.final_ request);

    void addChallenges(AuthCredentials authCredentials, io.milton.http.final_ request, List<String> challenges);
}
