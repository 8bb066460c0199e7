/*
 * Sends an OAuth token request over an instrumented HttpURLConnection and passes the raw body,
 * content type and status code to OAuthResponses.parse, which builds the typed response. Caller
 * headers and request parameters are both added as request properties, and a POST writes its body
 * before the connection is made. Any IOException along the way is rethrown as an
 * OAuthSystemException.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

public class OAuthHttpClient implements OAuthTokenClient {

    @Override
    public <T extends OAuthErrorResponse2> T requestToken(TokenRequest request, Map<String, String> headers, String requestMethod, Class<T> response)
            throws OAuthProblemException, OAuthSystemException {

        HttpURLConnection connection = null;
        URLConnection urlConnection;
        String responseTest = null;
        // Stays -1, and responseTest stays null, when the opened connection is not an
        // HttpURLConnection; both values still reach parse.
        int responseCode = -1;
        URL url;
        try {
            url = new URL(request.token());
            urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            if (urlConnection instanceof HttpURLConnection) {
                connection = (HttpURLConnection) urlConnection;

                if (null != headers && !headers.isEmpty()) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        // addRequestProperty appends rather than replaces, so a key present in
                        // both maps is sent twice.
                        connection.addRequestProperty(header.getKey(), header.getValue());
                    }
                }

                if(null != request.getParams()){
                    for (Map.Entry<String, String> header : request.getParams().entrySet()) {
                        connection.addRequestProperty(header.getKey(), header.getValue());
                    }
                }
                
                // A blank method falls back to GET, and only an exact "POST" writes a body.
                if (AuthTokens.isBlank(requestMethod)) {
                    connection.setRequestMethod("GET");
                } else {
                    connection.setRequestMethod(requestMethod);
                    if (requestMethod.equals("POST")) {
                        connection.setDoOutput(true);
                        OutputStream out = connection.getOutputStream();
                        PrintWriter writer = new PrintWriter(out);
                        // The body is request.getToken(). It must be written before connect and
                        // getResponseCode, which start the exchange.
                        writer.print(request.getToken());
                        writer.flush();
                        writer.close();
                    }
                }

                connection.connect();

                InputStream inputStream;
                responseCode = connection.getResponseCode();
                // getInputStream throws IOException for error statuses, so 400 and 401 bodies are
                // read from getErrorStream instead. Other error codes still go through
                // getInputStream and end as OAuthSystemException.
                if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST ||
                        responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    inputStream = connection.getErrorStream();
                } else {
                    inputStream = connection.getInputStream();
                }

                responseTest = AuthTokens.readStream(inputStream);

            }
        } catch (IOException e) {
            throw new OAuthSystemException(e);
        }
        return OAuthResponses.parse(responseTest, urlConnection.getContentType(), responseCode, response);
    }
}
