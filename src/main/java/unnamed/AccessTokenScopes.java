/*
 * Sets up an OAuth validator whose access_token parameter starts as an empty array and whose code
 * parameter is required.
 */
package unnamed;

public class AccessTokenScopes extends OAuthValidator {
    public AccessTokenScopes() {
        super();
        parameters.put("access_token", new String[0]);
        requiredParameters.add("code");
    }
}
