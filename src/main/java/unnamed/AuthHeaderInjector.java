package unnamed;

import java.util.Map;

/**
 * Default implementation that places the value built from the parameters into the "Authorization" header.
 */
public class AuthHeaderInjector implements RequestInterceptor {
    @Override
    public AdPreferences intercept(AdPreferences t, Map<String, Object> params) {
        String headerValue = AuthTokens.headerValue(params);
        // The same t is changed and returned, not a copy.
        t.putValue("Authorization", headerValue);
        return t;
    }
}
