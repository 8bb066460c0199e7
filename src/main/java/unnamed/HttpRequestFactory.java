/*
 * Builds HttpRequests from one transport and an optional initializer. The GET, POST and PUT
 * helpers all pass through buildRequest.
 */
package unnamed;

import com.google.api.client.http.HttpRequest;

public final class HttpRequestFactory {

    public final HttpTransport transport;
    public final HttpRequestInitializer initializer;


    public HttpRequestFactory(HttpTransport transport, HttpRequestInitializer initializer) {
        this.transport = transport;
        this.initializer = initializer;
    }


    public HttpRequest buildRequest(String requestMethod, zl4 url, u15 httpContent) {
        HttpRequest request = transport.new__3();
        if (url != null) {
            request.setUrl(url);
        }

        // The initializer runs after the URL is set but before the method and content. The method
        // passed in therefore always overrides any the initializer chose, while content does so
        // only when non-null.
        if (initializer != null) {
            initializer.initialize(request);
        }

        request.setRequestMethod(requestMethod);
        if (httpContent != null) {
            request.setContent(httpContent);
        }

        return request;
    }

    public HttpRequestInitializer getInitializer() {
        return initializer;
    }

    /**
     * GET never carries content.
     */
    public HttpRequest buildGetRequest(zl4 url) {
        return buildRequest("GET", url, null);
    }

    public HttpTransport getTransport() {
        return transport;
    }

    public HttpRequest buildPostRequest(zl4 url, u15 httpContent) {
        return buildRequest("POST", url, httpContent);
    }

    public HttpRequest buildPutRequest(zl4 url, u15 httpContent) {
        return buildRequest("PUT", url, httpContent);
    }
}
