/*
 * Sends a token request with the given headers and body and returns the response as an instance of
 * responseClass, failing with Oltu's OAuthProblemException or OAuthSystemException.
 */
package unnamed;

import java.util.Map;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

public interface OAuthRequestExecutor {
    <T extends OAuthRequestBuilder> T sendRequest( TokenRequest request, Map<String, String> headers, String body, Class<T> responseClass ) throws OAuthProblemException, OAuthSystemException;
}
