/*
 * Forwards every HttpRequestInfo accessor, and toString, to whatever RequestState is held in
 * delegate at the time of the call. The wrapper keeps no request data of its own, so changing
 * delegate changes what every getter reports.
 */
package unnamed;

import java.util.List;

public class DelegatingRequest implements HttpRequestInfo {
   /**
    * Public and non-final, so it can be swapped at any time; it must be set before any accessor is
    * called, or the call throws NullPointerException.
    */
   public RequestState delegate;

   @Override
   public int getRetries() {
      return this.delegate.getRetries();
   }

   @Override
   public Connection getConnection() {
      return this.delegate.getConnection();
   }

   @Override
   public List<Header> getHeaders() {
      return this.delegate.getHeaders();
   }

   @Override
   public int getTimeout() {
      return this.delegate.getTimeout();
   }

   @Override
   public String getMethod() {
      return this.delegate.getMethod();
   }

   @Override
   public List<String> getNames() {
      return this.delegate.getNames();
   }

   @Override
   public String getTarget() {
      return this.delegate.getTarget();
   }

   @Override
   public String getValue(String name) {
      return this.delegate.getValue(name);
   }

   @Override
   public Body getBody() {
      return this.delegate.getBody();
   }

   @Override
   public Url getUrl() {
      return this.delegate.getUrl();
   }

   @Override
   public String toString() {
      // Prints the delegate's text, not this wrapper's identity.
      return this.delegate.toString();
   }
}
