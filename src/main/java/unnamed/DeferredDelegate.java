/*
 * Routes an ad unit's lifecycle, event and error callbacks to one of two listeners, choosing which
 * at delivery time. Each callback first runs the interface's default method on the calling thread.
 * It then delivers at once when already on the main thread, or else posts a runnable to the main
 * handler. A non-null override delegate takes precedence over the primary one. The two
 * clear-override helpers null the override before dispatching, so a final stop or error normally
 * lands on the primary delegate.
 */
package unnamed;

// Forwards every callback to the override delegate if one is set, else to the primary one, always on the main thread.
public final class DeferredDelegate implements LifecycleListener {
   /**
    * Fallback receiver, fixed at construction; it is dereferenced without a null check whenever
    * the override is null.
    */
   public final LifecycleListener primaryDelegate;
   /**
    * Volatile so a value written on any thread is seen by runnables later run on the main thread;
    * null means route to the primary delegate.
    */
   public volatile LifecycleListener overrideDelegate;

   public DeferredDelegate(LifecycleListener primaryDelegate, LifecycleListener overrideDelegate) {
      this.primaryDelegate = primaryDelegate;
      this.overrideDelegate = overrideDelegate;
   }

   @Override
   public void onStart(final AdUnit adUnit, final Object data) {
      // The interface's default handler runs first, on the caller's thread, before any hop to the
      // main thread.
      LifecycleListener.super.onStart(adUnit, data);
      if (MainThreadPoster.isMainThread()) {
         // Read into a local once, so the null check and the call use the same listener even if
         // another thread changes the field in between.
         LifecycleListener listener = this.overrideDelegate;
         if (listener != null) {
            listener.onStart(adUnit, data);
         } else {
            this.primaryDelegate.onStart(adUnit, data);
         }

      } else {
         // Off the main thread the call is queued, and the target is chosen when the runnable
         // runs, not now. An override set or cleared before then decides who receives it.
         MainThreadPoster.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
               LifecycleListener listener = DeferredDelegate.this.overrideDelegate;
               if (listener != null) {
                  listener.onStart(adUnit, data);
               } else {
                  DeferredDelegate.this.primaryDelegate.onStart(adUnit, data);
               }

            }
         });
      }
   }

   @Override
   public void onUpdate(final AdUnit adUnit, final Object data, final Object state) {
      LifecycleListener.super.onUpdate(adUnit, data, state);
      if (MainThreadPoster.isMainThread()) {
         LifecycleListener listener = this.overrideDelegate;
         if (listener != null) {
            listener.onUpdate(adUnit, data, state);
         } else {
            this.primaryDelegate.onUpdate(adUnit, data, state);
         }

      } else {
         MainThreadPoster.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
               LifecycleListener listener = DeferredDelegate.this.overrideDelegate;
               if (listener != null) {
                  listener.onUpdate(adUnit, data, state);
               } else {
                  DeferredDelegate.this.primaryDelegate.onUpdate(adUnit, data, state);
               }

            }
         });
      }
   }

   @Override
   public void onStop(final AdUnit adUnit, final Object data) {
      LifecycleListener.super.onStop(adUnit, data);
      if (MainThreadPoster.isMainThread()) {
         LifecycleListener listener = this.overrideDelegate;
         if (listener != null) {
            listener.onStop(adUnit, data);
         } else {
            this.primaryDelegate.onStop(adUnit, data);
         }

      } else {
         MainThreadPoster.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
               LifecycleListener listener = DeferredDelegate.this.overrideDelegate;
               if (listener != null) {
                  listener.onStop(adUnit, data);
               } else {
                  DeferredDelegate.this.primaryDelegate.onStop(adUnit, data);
               }

            }
         });
      }
   }

   /**
    * Clears the override, then stops, so the stop goes to the primary delegate. When called off
    * the main thread, delivery waits for the posted runnable, which rereads the field; an override
    * set again before it runs would receive the stop instead.
    */
   public final void clearOverrideAndStop(AdUnit adUnit, Object data) {
      this.overrideDelegate = null;
      this.onStop(adUnit, data);
   }

   @Override
   public void onError(final AdUnit adUnit, final AdError error, final Object data) {
      LifecycleListener.super.onError(adUnit, error, data);
      if (MainThreadPoster.isMainThread()) {
         LifecycleListener listener = this.overrideDelegate;
         if (listener != null) {
            listener.onError(adUnit, error, data);
         } else {
            this.primaryDelegate.onError(adUnit, error, data);
         }

      } else {
         MainThreadPoster.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
               LifecycleListener listener = DeferredDelegate.this.overrideDelegate;
               if (listener != null) {
                  listener.onError(adUnit, error, data);
               } else {
                  DeferredDelegate.this.primaryDelegate.onError(adUnit, error, data);
               }

            }
         });
      }
   }

   /**
    * The AdError arrives in the parameter named event and the Object in adError; all four are
    * forwarded unchanged and in the same order.
    */
   @Override
   public void onEvent(final AdUnit adUnit, final Object data, final AdError event, final Object adError) {
      LifecycleListener.super.onEvent(adUnit, data, event, adError);
      if (MainThreadPoster.isMainThread()) {
         LifecycleListener listener = this.overrideDelegate;
         if (listener != null) {
            listener.onEvent(adUnit, data, event, adError);
         } else {
            this.primaryDelegate.onEvent(adUnit, data, event, adError);
         }

      } else {
         MainThreadPoster.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
               LifecycleListener listener = DeferredDelegate.this.overrideDelegate;
               if (listener != null) {
                  listener.onEvent(adUnit, data, event, adError);
               } else {
                  DeferredDelegate.this.primaryDelegate.onEvent(adUnit, data, event, adError);
               }

            }
         });
      }
   }

   /**
    * Error counterpart of clearOverrideAndStop: it nulls the override, then goes through onError,
    * including its default handler and thread check.
    */
   public final void clearOverrideAndMessage(AdUnit adUnit, AdError error, Object data) {
      this.overrideDelegate = null;
      this.onError(adUnit, error, data);
   }

   @Override
   public void onResume(final AdUnit adUnit, final Object data) {
      LifecycleListener.super.onResume(adUnit, data);
      if (MainThreadPoster.isMainThread()) {
         LifecycleListener listener = this.overrideDelegate;
         if (listener != null) {
            listener.onResume(adUnit, data);
         } else {
            this.primaryDelegate.onResume(adUnit, data);
         }

      } else {
         MainThreadPoster.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
               LifecycleListener listener = DeferredDelegate.this.overrideDelegate;
               if (listener != null) {
                  listener.onResume(adUnit, data);
               } else {
                  DeferredDelegate.this.primaryDelegate.onResume(adUnit, data);
               }

            }
         });
      }
   }

   /**
    * As with the other callbacks, a main-thread caller has the pause delivered before this method
    * returns, while other callers return before delivery happens.
    */
   @Override
   public void onPause(final AdUnit adUnit, final Object data) {
      LifecycleListener.super.onPause(adUnit, data);
      if (MainThreadPoster.isMainThread()) {
         LifecycleListener listener = this.overrideDelegate;
         if (listener != null) {
            listener.onPause(adUnit, data);
         } else {
            this.primaryDelegate.onPause(adUnit, data);
         }

      } else {
         MainThreadPoster.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
               LifecycleListener listener = DeferredDelegate.this.overrideDelegate;
               if (listener != null) {
                  listener.onPause(adUnit, data);
               } else {
                  DeferredDelegate.this.primaryDelegate.onPause(adUnit, data);
               }

            }
         });
      }
   }
}
