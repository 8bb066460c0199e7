package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;

public abstract class OAuthRequestValidator {
    /**
     * Each key maps to the companion parameter names that checkUnexpectedParams also inspects when
     * the key has a value.
     */
    public Map<String, String[]> parameters = new HashMap<>();
    public List<String> requiredParameters = new ArrayList<>();

    public void checkParamValues(OAuthErrorResponse2 oAuthErrorResponse2) throws OAuthProblemException {
        // Both checks gather every matching name and then throw once, so a single exception lists
        // them all.
        checkUnexpectedParams(oAuthErrorResponse2);
        checkMissingParams(oAuthErrorResponse2);
    }

    public void checkUnexpectedParams(OAuthErrorResponse2 oAuthErrorResponse2) throws OAuthProblemException {
        Set<String> hashSet = new HashSet<>();
        // A blank key is recorded itself. For a present key, each blank companion is recorded
        // instead. The set removes duplicates.
        for (Map.Entry<String, String[]> entry : this.parameters.entrySet()) {
            String key = entry.getKey();
            if (AuthTokens.isBlank(oAuthErrorResponse2.getParameter(key))) {
                hashSet.add(key);
            } else {
                String[] value = entry.getValue();
                if (!AuthTokens.isEmptyArray(value)) {
                    for (String str : value) {
                        if (AuthTokens.isBlank(oAuthErrorResponse2.getParameter(str))) {
                            hashSet.add(str);
                        }
                    }
                }
            }
        }
        if (!hashSet.isEmpty()) {
            throw AuthTokens.unexpectedParams(hashSet);
        }
    }

    public void validate(OAuthErrorResponse2 oAuthErrorResponse2) throws OAuthProblemException {
        // Checked first, so a response carrying "error" raises the server's own error rather than
        // a parameter complaint.
        checkError(oAuthErrorResponse2);
        checkParamValues(oAuthErrorResponse2);
    }

    public void checkError(OAuthErrorResponse2 oAuthErrorResponse2) throws OAuthProblemException {
        String parameter = oAuthErrorResponse2.getParameter("error");
        if (!AuthTokens.isBlank(parameter)) {
            String parameter2 = oAuthErrorResponse2.getParameter("error_description");
            String parameter3 = oAuthErrorResponse2.getParameter("error_uri");
            String parameter4 = oAuthErrorResponse2.getParameter("state");
            // The description, uri and state come straight from the response and may be absent.
            throw OAuthProblemException.error(parameter).description(parameter2).uri(parameter3).state(parameter4);
        }
    }

    public void checkMissingParams(OAuthErrorResponse2 oAuthErrorResponse2) throws OAuthProblemException {
        // The list keeps the order of requiredParameters.
        List<String> arrayList = new ArrayList<>();
        for (String str : this.requiredParameters) {
            if (!AuthTokens.isBlank(oAuthErrorResponse2.getParameter(str))) {
                arrayList.add(str);
            }
        }
        if (!arrayList.isEmpty()) {
            throw AuthTokens.missingParams(arrayList);
        }
    }
}
