/*
 * Runs value-producing requests through a pooled handler. buildRequest starts a factory's job and
 * routes its result to deliverResult and its error to onLoadError, both keyed by one LoadStamp,
 * which enqueue obtains from the handler. The remaining queries and start forward to the handler
 * from pool.get(). The pool builds handlers through createHandler, which binds each one back to
 * this dispatcher, and the constructor registers SessionTracker as the default type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RequestDispatcher {

   public final Dispatcher0<LoaderAwareBase> pool;

   /**
    * Starts as ABANDON; nothing in this class changes it.
    */
   public FailurePolicy failurePolicy = FailurePolicy.ABANDON;

   public StreamObserver parent;

   public String requesterName;

   public RequestDispatcher() {
      // The factory lambda captures this dispatcher, so every handler the pool builds can be bound
      // back to it.
      Dispatcher0<LoaderAwareBase> pool = new Dispatcher0<>(type -> createHandler(this, type));
      // Registers the default handler type, leaving the remaining options at their defaults
      Dispatcher0.registerTypeDefault(pool, SessionTracker.class, null, 2, null);
      this.pool = pool;
   }

   public final boolean isActive() {
      return pool.get().isLoaded();
   }

   public final StreamObserver getParent() {
      return this.parent;
   }

   /**
    * The same registration is passed to both callbacks, so the handler sees a result or an error
    * under one key.
    */
   public final CoroutineJob buildRequest(ValueFactory<?> factory, LoadStamp registration) {
      return factory.make()
         .onResult(result -> handleResult(this, registration, result))
         .onError(error -> handleError(this, registration, error))
         .start();
   }

   public final RequestDispatcher setParent(StreamObserver parent) {
      this.parent = parent;
      return this;
   }

   public final <T> LoadStamp enqueue(ValueFactory<T> loader) {
      return pool.get().createLoader(loader);
   }

   public final FailurePolicy getFailurePolicy() {
      return this.failurePolicy;
   }

   public final void start() {
      pool.get().loadData();
   }

   public final EventHub.Channel<Object> getEventChannel() {
      return pool.get().createLoaderCallbacks();
   }

   public final <T> boolean contains(T input) {
      return pool.get().isValid(input);
   }

   public final boolean isStarted() {
      return pool.get().shouldReload();
   }

   /**
    * A null result is never delivered. It is reported through Intrinsics.throwIllegalState, and the
    * message names requesterName.
    */
   public static Unit handleResult(RequestDispatcher dispatcher, LoadStamp registration, Object result) {
      if (result != null) {
         dispatcher.pool.get().deliverResult(registration, result);
         return Unit.INSTANCE;
      }
      Intrinsics.throwIllegalState("Null result is not allowed for a requester <" + dispatcher.requesterName + ">");
      return null;
   }

   public static Unit handleError(RequestDispatcher dispatcher, LoadStamp registration, Throwable error) {
      dispatcher.pool.get().onLoadError(registration, error);
      return Unit.INSTANCE;
   }

   public static LoaderAwareBase createHandler(RequestDispatcher dispatcher, Class type) {
      LoaderAwareBase handler;
      // Types other than the three listed fall back to SessionTracker, the same type the
      // constructor registers as default.
      if (Intrinsics.areEqual(type, SessionTracker.class)) {
         handler = new SessionTracker();
      } else if (Intrinsics.areEqual(type, CacheSubmitter.class)) {
         handler = new CacheSubmitter();
      } else if (Intrinsics.areEqual(type, TimedEventHolder.class)) {
         handler = new TimedEventHolder();
      } else {
         handler = new SessionTracker();
      }

      // Binding happens before the handler is returned, so the pool never holds an unbound
      // handler.
      handler.setLoader(dispatcher);
      return handler;
   }
}
