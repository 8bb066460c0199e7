/*
 * Creates a request builder of the given class through OAuthMessageFactory, with null extra
 * arguments, then passes the two strings and the int to its update before returning it.
 */
package unnamed;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

public class OAuthRequestFactory {
    public static <T extends OAuthRequestBuilder> T createRequest(String str, String str2, int i, Class<T> cls) throws OAuthProblemException, OAuthSystemException {
        T builder = (T) OAuthMessageFactory.create(cls, null, null);
        builder.update(str, str2, i);
        return builder;
    }
}
