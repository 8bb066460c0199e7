/*
 * Abstract OAuth error response holding error fields and a free-form parameter map.
 * setErrorDetails fills error, state and response code through the subclass setters and then
 * checks the whole response with the assigned OAuthRequestValidator.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;

public abstract class OAuthErrorResponse2 {

    public String error;
    public String errorDescription;
    public int responseCode;
    public Map<String, Object> parameters = new HashMap<>();
    public OAuthRequestValidator validator;

    public abstract void setError(String error) throws OAuthProblemException;

    public abstract void setState(String state);

    public abstract void setResponseCode(int responseCode);


    /**
     * A missing key and a key mapped to null both give null; any other value gives its
     * String.valueOf form, so an Integer 400 gives "400".
     */
    public String getParameter(String name) {
        Object tmp = parameters.get(name);
        if (tmp == null) {
            return null;
        }
        return String.valueOf(tmp);
    }

    public void validate() throws OAuthProblemException {
        // validator must be assigned before this runs; a null validator throws
        // NullPointerException.
        validator.validate(this);
    }

    public void setErrorDetails(String error, String state, int responseCode) throws OAuthProblemException {
        this.setError(error);
        this.setState(state);
        this.setResponseCode(responseCode);
        // Validation runs only after all three setters, so it sees the complete response; an
        // OAuthProblemException from setError stops the sequence before the state is set.
        this.validate();
    }

}
