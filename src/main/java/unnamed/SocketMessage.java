/*
 * Wraps a request on a socket connection. It takes the metrics, the header and the body decoder
 * from a header source, and it sets up a body reader. getBody reads the body once and keeps it.
 * Text content is decoded with the body's charset, or with UTF-8 when the charset or the body is
 * missing. The remote address and open state come from the metrics object's channel.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketMessage extends DelegatingRequest implements EventArgs {
    public Closeable2 socket;
    public HeaderSource request;
    public BodyDecoder decoder;
    public BodyReader reader;
    public BodyContent bodyStream;

    public SocketMessage(HeaderSource request, ListenerSource listener) {
        reader = new BodyReader(this, request);
        socket = request.getMetrics();
        header = request.getHeader();
        decoder = request.getConfig();
        this.request = request;
    }

    public final InetSocketAddress toSocketAddress(Socket socket) {
        return new InetSocketAddress(socket.getInetAddress(), socket.getPort());
    }

    @Override
    public BodyContent getBody() throws IOException {
        // reader.read runs only while bodyStream is null, so if it returns null the next call
        // reads again.
        if (bodyStream == null) {
            bodyStream = reader.read();
        }
        return bodyStream;
    }

    public String readBody(Body body) throws IOException {
        String charset = body.getCharset();
        String mime;
        // A body charset of ISO-8859-1 is passed to readText as is, and a null charset becomes
        // UTF-8.
        if (charset == null) {
            mime = "UTF-8";
        }
        else {
            mime = charset;
        }
        return decoder.readText(mime);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return decoder.getInputStream();
    }

    @Override
    public String getContent() throws IOException {
        Body x = this.getRequestBody();
        // With no request body there is no charset to read, so the decoder uses UTF-8 directly.
        if (x == null) {
            return this.decoder.readText("UTF-8");
        }
        return this.readBody(x);
    }

    @Override
    public InetSocketAddress getRemoteAddress() {
        // Builds the address from the peer address and port of the channel's underlying socket.
        return this.toSocketAddress(this.socket.getChannel().socket());
    }

    @Override
    public boolean isOpen() {
        return this.socket.isOpen();
    }
}
