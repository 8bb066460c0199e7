/*
 * Appends the request parameters, encoded as UTF-8, to the request's settings key as a query
 * string. For example, key "a?x=1" with parameters encoding to "b=2" becomes "a?x=1&b=2".
 */
package unnamed;

import java.util.Map;

public class QueryParamsAppender implements RequestInterceptor {
    @Override
    public AdPreferences intercept(AdPreferences request, Map<String, Object> requestParams) {
        String key = request.getSettingsKey();
        // A null key leaves the request untouched.
        if (key != null) {
            boolean containsQuery = key.contains("?");
            StringBuffer uri = new StringBuffer(key);
            StringBuffer queryParams = new StringBuffer(AuthTokens.encodeEntries(requestParams.entrySet(), "UTF-8"));
            // A blank encoding appends nothing, so no bare '?' or '&' is added.
            if (!AuthTokens.isBlank(queryParams.toString())) {
                if (containsQuery) {
                    uri.append("&");
                    uri.append(queryParams);
                } else {
                    uri.append("?");
                    uri.append(queryParams);
                }
            }
            request.removeKey(uri.toString());
        }
        return request;
    }
}
