/*
 * Checks OAuth response parameters against a map of keys with companion names and a list of
 * required names. validate runs checkError first, so an error response becomes an
 * OAuthProblemException before any parameter checks run. It then runs checkUnexpectedParams and
 * then checkMissingParams. Subclasses fill parameters and requiredParameters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;

public abstract class OAuthRequestValidator {
    public Map<String, String[]> parameters = new HashMap<>();
    public List<String> requiredParameters = new ArrayList<>();

    public void checkParamValues(OAuthErrorResponse2 response) throws OAuthProblemException {
        checkUnexpectedParams(response);
        checkMissingParams(response);
    }

    public void checkUnexpectedParams(OAuthErrorResponse2 response) throws OAuthProblemException {
        Set<String> offending = new HashSet<>();
        // A key whose response value is blank is collected. For a key that has a value, each
        // listed companion whose value is blank is collected instead. Using a set removes
        // duplicates, so all offenders are gathered before one exception is thrown.
        for (Map.Entry<String, String[]> entry : this.parameters.entrySet()) {
            String key = entry.getKey();
            if (AuthTokens.isBlank(response.getParameter(key))) {
                offending.add(key);
            } else {
                String[] companions = entry.getValue();
                if (!AuthTokens.isEmptyArray(companions)) {
                    for (String companion : companions) {
                        if (AuthTokens.isBlank(response.getParameter(companion))) {
                            offending.add(companion);
                        }
                    }
                }
            }
        }
        if (!offending.isEmpty()) {
            throw AuthTokens.unexpectedParams(offending);
        }
    }

    public void validate(OAuthErrorResponse2 response) throws OAuthProblemException {
        checkError(response);
        checkParamValues(response);
    }

    public void checkError(OAuthErrorResponse2 response) throws OAuthProblemException {
        String error = response.getParameter("error");
        if (!AuthTokens.isBlank(error)) {
            String description = response.getParameter("error_description");
            String uri = response.getParameter("error_uri");
            String state = response.getParameter("state");
            // The error description, URI and state are copied into the exception as they are, even
            // when they are absent.
            throw OAuthProblemException.error(error).description(description).uri(uri).state(state);
        }
    }

    public void checkMissingParams(OAuthErrorResponse2 response) throws OAuthProblemException {
        List<String> present = new ArrayList<>();
        // Each required name that has a non-blank value in the response is collected. If any are
        // collected, missingParams is thrown with all of them.
        for (String name : this.requiredParameters) {
            if (!AuthTokens.isBlank(response.getParameter(name))) {
                present.add(name);
            }
        }
        if (!present.isEmpty()) {
            throw AuthTokens.missingParams(present);
        }
    }
}
