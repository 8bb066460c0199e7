/*
 * Accessors for a response's content, metadata and header parts.
 */
package unnamed;

public interface ResponseParts {

    MultipartSource getContent();

    SocketConnection2 getMeta();

    HeaderInfo getHeader();
}
