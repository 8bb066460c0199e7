/*
 * Page that passes values and factories to other fragments and relays a delivered result to the
 * host's observer. deliver opens ValueReceiverFragment with a token for this page. submit opens
 * CacheSubmitter with a token stamped with the current time and returns that token, so the caller
 * can match it to later results. onArguments stores an incoming Delivery and forwards its token
 * and value.
 */
package unnamed;

public final class SessionTracker extends LoaderAwareBase {
   public LoaderResults.Delivery activeRequest;
   @Override
   public <T> boolean deliver(T value) {
      int pageId = this.getPageId();
      // This token uses the constructor with default arguments, unlike the one submit builds with
      // the current time.
      RequestToken token = new RequestToken(pageId, 0L, 2, null);
      BaseFragment3.startFragment(this, ValueReceiverFragment.class, new LoaderResults.Request<>(token, value), false, 4, null);
      return true;
   }
   @Override
   public RequestToken submit(ValueFactory<?> factory) {
      RequestToken token = new RequestToken(this.getPageId(), System.currentTimeMillis());
      BaseFragment3.startFragment(this, CacheSubmitter.class, new CacheSubmitter.SubmitParams(factory, token), false, 4, null);
      return token;
   }
   @Override
   public void onArguments(Object args) {
      super.onArguments(args);
      if (args instanceof LoaderResults.Delivery) {
         LoaderResults.Delivery session = (LoaderResults.Delivery) args;
         this.activeRequest = session;
         StreamObserver observer = this.getPageHost().getResultObserver();
         // With no observer, the delivery is only stored.
         if (observer != null) {
            observer.onResult(this.getPageHost(), session.getToken(), session.getValue());
         }
         return;
      }
      // Any other kind of argument clears the stored delivery.
      this.activeRequest = null;
   }
}
