/*
 * Presents a ResponseParts bundle as a ResponseSource, taking its connection, header and content
 * decoder. The body can be read as a raw stream or as a string. The string uses the content type's
 * charset, or UTF-8 when there is no content type or no charset. getBuffer builds a body once
 * through FormBodyBuilder and caches it. The remote address comes from the connection's socket.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class RemoteContentSource extends RequestWrapper2 implements ResponseSource {
   public FormBodyBuilder helper;
   public SocketConnection2 request;
   public ResponseParts config;
   public MultipartSource decoder;
   public PartsHolder cachedStream;

   public RemoteContentSource(ResponseParts parts, EventSource2 events) {
      this.helper = new FormBodyBuilder(this, parts);
      this.request = parts.getMeta();
      this.delegate = parts.getHeader();
      this.decoder = parts.getContent();
      this.config = parts;
   }

   public final InetSocketAddress toSocketAddress(Socket socket) {
      InetAddress address = socket.getInetAddress();
      int port = socket.getPort();
      return new InetSocketAddress(address, port);
   }

   @Override
   public boolean isSecure() {
      return this.request.isOpen();
   }

   @Override
   public InputStream openStream() throws IOException {
      return this.decoder.getInputStream();
   }

   @Override
   public PartsHolder getBuffer() throws IOException {
      PartsHolder buffer;
      if ((buffer = this.cachedStream) == null) {
         // Built only on the first call; later calls return the same cached PartsHolder.
         buffer = this.helper.toBody();
         this.cachedStream = buffer;
      }

      return buffer;
   }

   public String decodeContent(ContentType contentType) throws IOException {
      String charset = contentType.getDisplayName();
      // With no charset named, UTF-8 is used, the same default getContent applies when there is no
      // content type at all.
      if (charset == null) {
         charset = "UTF-8";
      }

      return this.decoder.readString(charset);
   }

   @Override
   public String getContent() throws IOException {
      ContentType contentType;
      if ((contentType = this.getProvider()) == null) {
         return this.decoder.readString("UTF-8");
      } else {
         return this.decodeContent(contentType);
      }
   }

   @Override
   public InetSocketAddress getRemoteAddress() {
      // Reports the peer IP and port of the connection's underlying socket.
      return this.toSocketAddress(this.request.getChannel().socket());
   }
}
