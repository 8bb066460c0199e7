/*
 * Sets an empty access_token value and marks code as required.
 */
package unnamed;

public class AuthScopes extends OAuthRequestValidator {

    public AuthScopes() {
        parameters.put("access_token", new String[0]);
        requiredParameters.add("code");
    }
}
