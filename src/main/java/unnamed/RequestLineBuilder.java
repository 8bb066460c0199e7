/*
 * Builds an HTTP/1.1 request line of the form "METHOD target HTTP/1.1" through the shared
 * INSTANCE. The target is the full URL for plain HTTP through an HTTP proxy, and otherwise the
 * path plus any query.
 */
package unnamed;

import java.net.Proxy;

public final class RequestLineBuilder {

    public static final RequestLineBuilder INSTANCE = new RequestLineBuilder();

    public final String buildRequestLine(RequestBuilderBase request, Proxy.Type proxyType) {
        StringBuilder sb = new StringBuilder();
        sb.append(request.getMethod());
        sb.append(' ');
        if (shouldUseAbsoluteUri(request, proxyType)) {
            sb.append(request.getUrl());
        } else {
            sb.append(getRequestPath(request.getUrl()));
        }
        sb.append(" HTTP/1.1");
        String requestLine = sb.toString();
        return requestLine;
    }

    public final boolean shouldUseAbsoluteUri(RequestBuilderBase request, Proxy.Type proxyType) {
        // Only a non-HTTPS request through a proxy of type HTTP uses the absolute form; direct
        // connections, SOCKS proxies and HTTPS requests all use the path form.
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    public final String getRequestPath(HostPort url) {
        String path = url.getPath();
        String query = url.getQuery();
        if (query != null) {
            // Path "/a" with query "x=1" gives "/a?x=1"; a null query leaves just "/a".
            return path + "?" + query;
        }
        return path;
    }
}
