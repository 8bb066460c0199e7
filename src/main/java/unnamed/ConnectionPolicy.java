/*
 * Derives HTTP connection headers from a request and its response. Keep-alive is decided first by
 * the response's Connection header. If that is absent, the request's Connection header decides,
 * and if that is absent too, the request's protocol version does. The apply methods then write
 * Connection, Transfer-Encoding or Content-Length defaults into the response from that decision.
 */
package unnamed;

public class ConnectionPolicy {

    public final EventData response;
    public final EventArgs request;

    public ConnectionPolicy(EventArgs request, EventData response) {

        this.response = response;
        this.request = request;
    }

    public boolean isRequestKeepAlive() {
        String connection = request.getValue("Connection");
        if (connection != null) {
            return connection.equalsIgnoreCase("keep-alive");
        }

        int major = request.getMajorVersion();
        int minor = request.getMinorVersion();
        // Both parts must be at least 1. Version 1.1 gives true, and 1.0 gives false.
        return major >= 1 && minor >= 1;
    }

    public boolean isChunked() {
        String transfer = response.getValue("Transfer-Encoding");
        if (transfer != null) {
            return transfer.equalsIgnoreCase("chunked");
        }
        return false;
    }

    public void applyChunkedOrClose() {
        // If the response has no Connection header yet, this falls back to the request.
        boolean keepAlive = isKeepAlive();
        boolean http11 = isHttp11();

        // Chunked encoding is set only when keep-alive holds and the request is at least 1.1; any
        // other case asks for the connection to be closed.
        if (keepAlive && http11) {
            response.setDefault("Transfer-Encoding", "chunked");
            response.setDefault("Connection", "keep-alive");
        } else {
            response.setDefault("Connection", "close");
        }
    }

    public void applyKeepAliveAndLength(int contentLength) {
        boolean keepAlive = isKeepAlive();
        HeaderMap dest = response;

        if (keepAlive) {
            dest.setDefault("Connection", "keep-alive");
        } else {
            dest.setDefault("Connection", "close");
        }

        // Content-Length is written in both branches, whatever keep-alive decided.
        response.setInt("Content-Length", contentLength);
    }

    public void removeTransferEncoding() {
        response.remove("Transfer-Encoding");
    }

    public boolean isNoBodyStatus() {
        int status = response.getStatus();
        // 204 and 304 responses carry no body.
        if (status == 204) {
            return true;
        }
        if (status == 304) {
            return true;
        }
        return false;
    }

    public int getStatusCode() {
        return response.size();
    }

    public boolean isHeadRequest() {
        String method = request.getMethod();
        if (method == null) {
            return false;
        }
        return method.equalsIgnoreCase("HEAD");
    }

    public EventData getResponse() {
        return response;
    }

    public boolean isKeepAlive() {
        // A Connection value already on the response takes priority over anything in the request.
        String connection = response.getValue("Connection");
        if (connection != null) {
            return connection.equalsIgnoreCase("keep-alive");
        }
        return isRequestKeepAlive();
    }

    public boolean isHttp11() {
        int major = request.getMajorVersion();
        int minor = request.getMinorVersion();
        return major >= 1 && minor >= 1;
    }
}
