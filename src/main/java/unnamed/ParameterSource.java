package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;

/**
 * Holds OAuth parameters and validates them through the callback; subclasses store the token
 * fields.
 */
public abstract class ParameterSource
{
    public Map<String, Object> parameters = new HashMap<>();
    public OAuthValidator callback;
    public int expiresIn;
    public String tokenType;
    public String authCode;

    /**
     * Returns the value of the requested OAuth parameter.
     *
     * @param paramName the name of the required OAuth parameter.
     * @return the value of the requested OAuth parameter, or null if it is absent.
     */
    public String getParameter(String paramName)
    {
        Object value = this.parameters.get(paramName);
        if (value == null)
        {
            return null;
        }
        // Non-string values are converted, so an integer 3600 is returned as "3600".
        return String.valueOf(value);
    }

    public void validate()
        throws OAuthProblemException
    {
        // callback must be set first, or this throws NullPointerException.
        callback.validate(this);
    }

    public void update(String type, String code, int expire)
            throws OAuthProblemException
    {
        // Validation runs only after all three setters. If setTokenType throws, code and expiry
        // stay unchanged.
        setTokenType(type);
        setAuthCode(code);
        setExpiresIn(expire);
        validate();
    }

    public abstract void setTokenType(String type) throws OAuthProblemException;

    public abstract void setAuthCode(String code);

    public abstract void setExpiresIn(int expire);

}
