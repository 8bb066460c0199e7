/*
 * Chooses response caching from each resource's content length: a positive length is handed to
 * throw__2, while a missing or zero length calls goto__3 instead.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

public class CacheControlHandler implements CacheControlPolicy {
    public static final Logger log = LoggerFactory.getLogger(CacheControlHandler.class);

    public final boolean cacheEnabled = false;

    @Override
    public void setCacheControl(DavResource2 resource, io.milton.http.throw_ response, io.milton.http.case_ request) {

        final Long l = resource.getContentLength(request);
        if(log.isTraceEnabled()) {
            log.trace("setCacheControl: {} - {}", l, resource.getClass());
        }


        // A null length or zero length (for example an empty resource) takes the goto__3 branch.
        if( l != null && l > 0 ) {
            response.throw__2(l);
        } else {
            response.goto__3();
        }
    }
}
