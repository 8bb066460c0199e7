/*
 * Abstract HTTP transport base: subclasses build a request from two strings, while this class
 * hands itself to RequestFactory and factory objects and checks method names against a fixed set.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

public abstract class HttpMethods {
    public static final Logger LOGGER = Logger.getLogger(HttpMethods.class.getName());
    public static final String[] METHOD_NAMES = {"DELETE", "GET", "POST", "PUT"};

    public abstract HttpRequestBase buildRequest(String str, String str2) throws IOException;

    static {
        // isSupportedMethod relies on binary search, which needs this array sorted; the sort keeps
        // lookups correct even if names are added out of order.
        Arrays.sort(METHOD_NAMES);
    }

    public final RequestFactory createRequest(HttpRequestCustomizer requestCustomizer) {
        return new RequestFactory(this, requestCustomizer);
    }

    public boolean isSupportedMethod(String method) {
        // The match is case-sensitive: "GET" is found, "get" is not.
        return Arrays.binarySearch(METHOD_NAMES, method) >= 0;
    }

    public com.google.api.client.http.for_ createFactory() {
        return new com.google.api.client.http.for_(this, null);
    }

    /**
     * Passing null builds a factory with no request customizer.
     */
    public final RequestFactory createDefaultRequest() {
        return createRequest(null);
    }
}
