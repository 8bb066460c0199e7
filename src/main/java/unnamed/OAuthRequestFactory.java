package unnamed;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

public class OAuthRequestFactory {
    public static <T extends OAuthRequestBuilder> T createRequest(String str, String str2, int i, Class<T> cls) throws OAuthProblemException, OAuthSystemException {
        // The builder is created with null arguments and only gets its values from update.
        T oAuthRequestBuilder = (T) OAuthMessageFactory.create(cls, null, null);
        oAuthRequestBuilder.update(str, str2, i);
        T t = oAuthRequestBuilder;
        return t;
    }
}
