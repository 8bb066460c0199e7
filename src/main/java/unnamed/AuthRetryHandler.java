/*
 * Wraps the I/O-exception and unsuccessful-response handlers a request already had. Each callback
 * asks the saved delegate first, and only when the delegate reports the case as handled does it
 * call credential.refreshToken(). An IOException from that call is logged, not rethrown. The
 * constructor reads both delegates from the request before passing itself to default__2 and
 * continue__2.
 */
package unnamed;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.http.HttpRequest;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AuthRetryHandler implements HttpUnsuccessfulResponseHandler, HttpIOExceptionHandler {
   public static final Logger logger = Logger.getLogger(AuthRetryHandler.class.getName());
   public final Credential credential;
   public final HttpIOExceptionHandler ioDelegate;
   public final HttpUnsuccessfulResponseHandler unsuccessfulDelegate;

   public AuthRetryHandler(Credential credential, HttpRequest request) {
      this.credential = Preconditions.requireNonNull(credential);
      this.ioDelegate = request.this__2();
      this.unsuccessfulDelegate = request.import__2();
      request.default__2(this);
      request.continue__2(this);
   }

   @Override 
   public boolean handleIOException(HttpRequest request, boolean supportsRetry) {
      HttpIOExceptionHandler ioDelegate = this.ioDelegate;
      boolean handled;
      // A null delegate, or one returning false, means not handled, so no refresh happens and
      // false is returned.
      if (ioDelegate != null && ioDelegate.handleIOException(request, supportsRetry)) {
         handled = true;
      } else {
         handled = false;
      }

      if (handled) {
         try {
            // refreshToken() declares no IOException; this keeps the catch below legal
            if (false) {
               throw (IOException) null;
            }
            // The result stays true even when the refresh fails; the IOException is only logged.
            this.credential.refreshToken();
         } catch (IOException e) {
            logger.log(Level.WARNING, "exception thrown while calling server callback", e);
         }
      }

      return handled;
   }

   @Override 
   public boolean handleResponse(HttpRequest request, HttpResponse response, boolean supportsRetry) throws GoogleAuthIOException {
      HttpUnsuccessfulResponseHandler unsuccessfulDelegate = this.unsuccessfulDelegate;
      boolean handled;
      if (unsuccessfulDelegate != null && unsuccessfulDelegate.handleResponse(request, response, supportsRetry)) {
         handled = true;
      } else {
         handled = false;
      }

      // Refresh runs only for a handled response on a retry-capable request with a status in the
      // 500 range. For example, 503/100 == 5 qualifies, while 401/100 == 4 does not, so a handled
      // 401 returns true without a refresh.
      if (handled && supportsRetry && response.getStatusCode() / 100 == 5) {
         try {
            // refreshToken() declares no IOException; this keeps the catch below legal
            if (false) {
               throw (IOException) null;
            }
            this.credential.refreshToken();
         } catch (IOException e) {
            logger.log(Level.WARNING, "exception thrown while calling server callback", e);
         }
      }

      return handled;
   }
}
