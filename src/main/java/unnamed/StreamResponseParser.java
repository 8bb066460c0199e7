/*
 * Validates the response with checkResponse, then returns the body stream unread.
 */
package unnamed;

import java.io.InputStream;

public class StreamResponseParser extends SardineResponseHandler<InputStream> {
    @Override
    public InputStream parse(Response2 response) {
        checkResponse(response);
        return response.getBody().getStream();
    }
}
