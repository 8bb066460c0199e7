/*
 * accepts decides on a DAV resource and request; handle also receives the response.
 */
package unnamed;

public interface RequestHandler5 {

    boolean accepts( DavResource resource, io.milton.http.Request request);

    void handle( DavResource resource, io.milton.http.Request request, io.milton.http.Response response);

}
