/*
 * Wraps a URL, passing openConnection and toString through to it; a null URL is accepted and fails
 * only on first use.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class RemoteUrl {

    public final URL url;

    public RemoteUrl(URL urlVal) {
        this.url = urlVal;
    }

    public URLConnection openConnection() throws IOException {
        return url.openConnection();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
