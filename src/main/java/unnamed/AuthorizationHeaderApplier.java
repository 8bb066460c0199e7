/*
 * Sets the Authorization entry of the given Storage to an OAuth header built from the supplied
 * data, and returns that same Storage.
 */
package unnamed;

import java.util.Map;

public class AuthorizationHeaderApplier implements HeaderApplier {
    @Override
    public Storage apply(Storage target, Map<String, Object> oauthData) {
        target.putString("Authorization", OAuthMessageFactory.buildHeader(oauthData));
        return target;
    }
}
