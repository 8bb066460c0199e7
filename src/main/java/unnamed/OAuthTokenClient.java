package unnamed;

import java.util.Map;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

/**
 * Sends a token request with the given headers and request method. The reply is parsed into the
 * requested response class.
 */
public interface OAuthTokenClient {

    /**
     * @param responseContent the response content class
     * @return response of the request, as an instance of {@code responseContent}
     * @throws OAuthSystemException  OAuthSystemException
     * @throws OAuthProblemException OAuthProblemException
     */
    <T extends OAuthErrorResponse2> T requestToken(
            TokenRequest request,
            Map<String, String> headers,
            String requestMethod,
            Class<T> responseContent)
            throws OAuthSystemException, OAuthProblemException;

}
