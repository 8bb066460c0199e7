/*
 * Declares one handler method for each WebDAV-style HTTP method, on top of RequestHandler. Each
 * method receives the target resource where one applies, the throw_ request and the final_
 * response. All of them return void, so results reach the client only through the response.
 * doSearch is the only method that declares checked exceptions, for bad requests, missing
 * authorization and missing resources.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

import java.util.List;
import java.util.Map;

public interface DavRequestHandler extends RequestHandler {

    public void doGet(DavResource r, io.milton.http.throw_ http, io.milton.http.final_ response);

    /**
     * doPropFind, listChildren and setProperty take a DavResource2 rather than a DavResource, so
     * callers need that type for these three.
     */
    public void doPropFind(DavResource2 r, io.milton.http.throw_ request, io.milton.http.final_ response);

    public void doPropPatch(DavResource r, io.milton.http.throw_ request, io.milton.http.final_ response, List<String> hrefs);

    public void doLock(DavResource r, io.milton.http.throw_ request, io.milton.http.final_ response, String s);

    public void doHead(DavResource dr, io.milton.http.throw_ request, io.milton.http.final_ response);

    /**
     * sendError, writeResource and doMove take the response before the request, the reverse of the
     * other methods, so check the argument order when implementing or calling them.
     */
    public void sendError(io.milton.http.final_ response, io.milton.http.throw_ request, String message);

    public void writeResource(io.milton.http.final_ response, io.milton.http.throw_ request, DavResource r);

    public void doDelete(DavResource resource, io.milton.http.throw_ request, io.milton.http.final_ response);

    public void doCopy(DavResource resource, io.milton.http.throw_ request, io.milton.http.final_ response);

    /**
     * The move destination arrives as a separate throw_.else_ value, not as a resource.
     */
    public void doMove(io.milton.http.final_ response, io.milton.http.throw_ request, DavResource resource, io.milton.http.throw_.else_ dest);

    public void doPut(DavResource existingResource, io.milton.http.throw_ request, io.milton.http.final_ response);

    public void doMkCol(DavResource parent, io.milton.http.throw_ request, io.milton.http.final_ response);

    public void doOptions(io.milton.http.throw_ request, io.milton.http.final_ response);

    /**
     * listChildren receives a list of ByteRange values while setProperty receives a single one;
     * both also take a string-to-string params map.
     */
    public void listChildren(DavResource2 dir, io.milton.http.throw_ request, io.milton.http.final_ response, Map<String,String> params, List<ByteRange> ranges);
    public void setProperty(DavResource2 dir, io.milton.http.throw_ request, io.milton.http.final_ response, Map<String,String> params, ByteRange range);

    public void doSearch(DavResource resource, io.milton.http.throw_ request, io.milton.http.final_ response, Map<String,String> params) throws BadRequestException, NotAuthorizedException, NotFoundException;

    public void doTrace(io.milton.http.throw_ request, io.milton.http.final_ response, String url);

    public void doPost(DavResource resource, io.milton.http.throw_ request, io.milton.http.final_ response);    

}
