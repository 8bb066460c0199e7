/*
 * Abstract value type for request settings: auth token, locale and region, device and app
 * identifiers, API key, session, timeout, endpoint and name. Instances come from builder(), which
 * returns the concrete RequestContextValues.BuilderImpl.
 */
package unnamed;

public abstract class RequestContext2 {
   public abstract String getAuthToken();

   public abstract String getCountry();

   public abstract String getLocale();

   public abstract String getRegion();

   public abstract String getUserAgent();

   public abstract String getDeviceId();

   public abstract String getAppVersion();

   public abstract String getApiKey();

   public abstract String getSessionId();

   /**
    * Unlike the other fields, this is a boxed Integer.
    */
   public abstract Integer getTimeoutSeconds();

   public abstract String getEndpoint();

   public abstract String getName();

   /**
    * Each call returns a fresh builder, so builders are never shared between calls.
    */
   public static RequestContext2.Builder builder() {
      return new RequestContextValues.BuilderImpl();
   }

   /**
    * Each setter returns a builder so calls can chain. build() is called last to produce the
    * context from the values set.
    */
   public abstract static class Builder {
      public abstract RequestContext2.Builder setAuthToken(String value);

      public abstract RequestContext2.Builder setCountry(String value);

      public abstract RequestContext2.Builder setLocale(String value);

      public abstract RequestContext2.Builder setRegion(String value);

      public abstract RequestContext2.Builder setUserAgent(String value);

      public abstract RequestContext2.Builder setDeviceId(String value);

      public abstract RequestContext2.Builder setAppVersion(String value);

      public abstract RequestContext2 build();

      public abstract RequestContext2.Builder setApiKey(String value);

      public abstract RequestContext2.Builder setSessionId(String value);

      public abstract RequestContext2.Builder setTimeoutSeconds(Integer value);

      public abstract RequestContext2.Builder setEndpoint(String value);

      public abstract RequestContext2.Builder setName(String value);
   }
}
