/*
 * Builds a query string from a parameter map plus extra raw parameter strings. It copies the map
 * entries first, then writes the joined strings into the inherited character buffer.
 */
package unnamed;

import java.util.List;

public class QueryString
extends QueryStringBase {
    public QueryString(ParamMap queryParams, String ... queryStringParams) {
        this.copyParams(queryParams);
        this.joinParams(queryStringParams);
    }

    /**
     * Joins the non-empty strings with &, skipping null and empty ones without leaving a gap.
     * Example: {"a=1", null, "", "b=2"} gives a=1&b=2.
     */
    public void joinParams(String[] queryStringParams) {
        int i;
        StringBuilder sb = new StringBuilder();
        for (i = 0; i < queryStringParams.length; ++i) {
            if (queryStringParams[i] == null || queryStringParams[i].length() == 0) continue;
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(queryStringParams[i]);
        }
        this.flushBuilder(sb);
    }

    /**
     * Keys whose single value is null are left out of both maps.
     */
    public final void copyParams(ParamMap queryParams) {
        for (String key : queryParams.keySet()) {
            List<String> values = queryParams.getParams(key);
            String value = queryParams.get(key);
            if (value == null) continue;
            this.encodedParams.put(key, values);
            this.rawParams.put(key, value);
        }
    }

    /**
     * Grows the buffer to fit, sets length, copies every character and then calls finish; a null
     * builder leaves the state untouched.
     */
    public final void flushBuilder(StringBuilder sb) {
        if (sb != null) {
            this.ensureCapacity(sb.length());
            this.length = sb.length();
            sb.getChars(0, this.length, this.buffer, 0);
            this.finish();
        }
    }
}
