package unnamed;

/**
 * Handles one request for a resource, writing to the given response.
 */
public interface RequestHandler2 {

    /**
     * Handles a request against the given resource.
     */
    void handle(DavResource resource, io.milton.http.final_ request, io.milton.http.throw_ response, io.milton.http.throw_.else_ accesslogger);
}
