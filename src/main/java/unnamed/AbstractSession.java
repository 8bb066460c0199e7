/*
 * Abstract OAuth response exposing a name, key and duration; each update installs a new
 * AccessTokenScopes callback before delegating to the base update.
 */
package unnamed;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;

public abstract class AbstractSession extends OAuthResponseBase {

    public abstract String getName();

    public abstract String getKey();

    public abstract Long getDuration();

    @Override
    public void update(String id, String token, int flags) throws OAuthProblemException {
        callback = new AccessTokenScopes();
        super.update(id, token, flags);
    }

}
