/*
 * Milton SecurityManager that accepts every login: basic authentication returns the given user
 * name as the principal without checking the password, digest authentication returns the user from
 * the response, and authorise allows every request.
 */
package unnamed;

import io.milton.http.Auth;
import io.milton.http.Request;
import io.milton.http.SecurityManager;
import io.milton.http.http11.auth.DigestResponse;
import io.milton.resource.Resource;

public class MiltonAuthProvider implements SecurityManager {

    /**
     * This realm is reported for every host; it is public and mutable, so it can change after
     * construction.
     */
    public String realm = "milton";

    public MiltonAuthProvider() {}

    @Override
    public Object authenticate(String user, String password) {
        return user;
    }

    @Override
    public String getRealm(String host) {
        return realm;
    }

    @Override
    public boolean authorise(
            Request request,
            Request.Method method,
            Auth auth,
            Resource resource
    ) {
        return true;
    }

    @Override
    public boolean isDigestAllowed() {
        return true;
    }

    @Override
    public Object authenticate(DigestResponse request) {
        return request.getUser();
    }

}
