/*
 * Builds a Message3 from an HttpRequest by copying the URL, method name, headers and both
 * timeouts. A String body is then set as text and a byte[] body as binary, and any other body,
 * including null, is left unset.
 */
package unnamed;

public final class MessageConverter2 {
    public static final Message3 convert(HttpRequest request) {
        Message3 message = new Message3(request.getBaseUrl(), request.getMethod().toString(), request.getHeaders(), request.getConnectTimeout(), request.getReadTimeout());
        Object body = request.getBody();
        if (body instanceof String) {
            message.setTextBody((String) request.getBody());
            return message;
        }
        if (body instanceof byte[]) {
            message.setBinaryBody((byte[]) request.getBody());
        }
        return message;
    }
}
