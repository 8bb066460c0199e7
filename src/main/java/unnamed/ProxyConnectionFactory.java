/*
 * Opens an HttpURLConnection for a URL, through the stored proxy when one is set and directly
 * otherwise. Each connection is wrapped in Firebase Performance instrumentation.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

public class ProxyConnectionFactory implements ConnectionFactory {
   public final Proxy proxy;

   public ProxyConnectionFactory() {
      this((Proxy)null);
   }

   public ProxyConnectionFactory(Proxy proxy) {
      this.proxy = proxy;
   }

   @Override
   public HttpURLConnection openConnection(URL url) throws IOException {
      Proxy proxy = this.proxy;
      URLConnection connection;
      if (proxy != null) {
         connection = url.openConnection(proxy);
      } else {
         connection = url.openConnection();
      }

      // The cast requires an HTTP or HTTPS URL; any other scheme's connection throws
      // ClassCastException here.
      return (HttpURLConnection)FirebasePerfUrlConnection.instrument(connection);
   }
}
