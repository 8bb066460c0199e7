/*
 * Checks an incoming OAuth request's parameters and throws OAuthProblemException from the first
 * check that fails. validateAll first turns an error parameter in the request into a problem.
 * validate then checks that each key of parameters, and each dependent name listed under a present
 * key, is in the request. After that it checks that no name in requiredParameters appears. The
 * constructor leaves both collections empty, so until they are filled, validate passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;

public abstract class OAuthValidator {

    /**
     * Parameters that must be present in the request, each mapped to further parameter names
     * that must be present as well.
     */
    public Map<String, String[]> parameters;
    /** Parameters that must not be present in the request. */
    public List<String> requiredParameters;

    public OAuthValidator() {
        parameters = new HashMap<String, String[]>();
        requiredParameters = new ArrayList<String>();
    }

    public void validate(OAuthRequestBuilder request) throws OAuthProblemException {
        validateParameterValues(request);
        validateRequiredParameters(request);
    }

    public void validateParameterValues(OAuthRequestBuilder request) throws OAuthProblemException {
        Set<String> missingParameters = new HashSet<String>();
        // Every missing name across all entries is collected before throwing, so one exception
        // reports the whole set; the Set lists a dependent name shared by several keys only once.
        for (Map.Entry<String, String[]> entry : parameters.entrySet()) {
            String parameterName = entry.getKey();
            String parameterValue = request.getParameter(parameterName);

            if (OAuthMessageFactory.isMissing(parameterValue)) {
                missingParameters.add(parameterName);
                // The dependent names of an absent key are not checked. If key a maps to {b, c}
                // and a is missing, only a is reported.
                continue;
            }

            String[] values = entry.getValue();
            if (!OAuthMessageFactory.isEmptyArray(values)) {
                for (String value : values) {
                    if (OAuthMessageFactory.isMissing(request.getParameter(value))) {
                        missingParameters.add(value);
                    }
                }
            }
        }

        if (!missingParameters.isEmpty()) {
            throw OAuthMessageFactory.parameterValuesProblem(missingParameters);
        }
    }

    public void validateAll(OAuthRequestBuilder request) throws OAuthProblemException {
        // The error check runs first, so a request carrying error fails with that error rather
        // than with missing-parameter problems.
        validateError(request);
        validate(request);
    }

    public void validateError(OAuthRequestBuilder request) throws OAuthProblemException {
        String error = request.getParameter("error");
        if (!OAuthMessageFactory.isMissing(error)) {
            String error_description = request.getParameter("error_description");
            String error_uri = request.getParameter("error_uri");
            String state = request.getParameter("state");
            // The request's error, error_description, error_uri and state values travel on the
            // thrown problem through the chained calls.
            throw OAuthProblemException.new__3(error)
                    .for__4(error_description)
                    .else__3(error_uri)
                    .case__3(state);
        }
    }

    public void validateRequiredParameters(OAuthRequestBuilder request) throws OAuthProblemException {
        List<String> presentParameters = new ArrayList<String>();
        // Names found in the request are gathered in list order and reported together in one
        // exception.
        for (String parameterName : requiredParameters) {
            if (!OAuthMessageFactory.isMissing(request.getParameter(parameterName))) {
                presentParameters.add(parameterName);
            }
        }

        if (!presentParameters.isEmpty()) {
            throw OAuthMessageFactory.requiredProblem(presentParameters);
        }
    }

}
