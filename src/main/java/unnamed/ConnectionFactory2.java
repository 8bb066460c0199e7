/*
 * Single-method interface that opens an HttpURLConnection for a given URL.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public interface ConnectionFactory2 {

	HttpURLConnection openConnection(URL url) throws IOException;
}
