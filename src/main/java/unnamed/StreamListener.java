/*
 * DavResource that also receives an input stream together with a possibly null content length.
 */
package unnamed;

import java.io.InputStream;

public interface StreamListener extends DavResource {
    public abstract void onStream(InputStream data, Long contentLength);
}
