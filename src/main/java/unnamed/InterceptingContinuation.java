/*
 * Base continuation that keeps its coroutine context and lazily wraps itself with the context's
 * ContinuationInterceptor. intercepted() builds the wrapper once and caches it.
 * releaseIntercepted() hands a distinct wrapper back to the interceptor and then caches
 * CompletedContinuation.INSTANCE, so later calls to intercepted() return that marker rather than a
 * new wrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class InterceptingContinuation extends ContinuationImpl {
   private transient Continuation<Object> intercepted;
   private final CoroutineContext _context;

   public InterceptingContinuation(Continuation<Object> resultContinuation, CoroutineContext _context) {
      super(resultContinuation);
      this._context = _context;
   }

   public InterceptingContinuation(Continuation<Object> resultContinuation) {
      // Without a completion the context is null, and getContext then throws.
      this(resultContinuation, resultContinuation != null ? resultContinuation.getContext() : null);
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      if (context == null) {
         throw new NullPointerException();
      }

      return context;
   }

   public final Continuation<Object> intercepted() {
      Continuation result = this.intercepted;
      if (this.intercepted == null) {
         ContinuationInterceptor interceptor = this.getContext().get(ContinuationInterceptor.KEY);
         if (interceptor != null) {
            // If there is no interceptor, or it returns null, the continuation caches and uses
            // itself.
            Continuation wrapped = interceptor.interceptContinuation(this);
            if (wrapped != null) {
               result = wrapped;
               this.intercepted = wrapped;
               return result;
            }
         }

         result = this;
         this.intercepted = this;
      }

      return result;
   }

   @Override
   public void releaseIntercepted() {
      Continuation<Object> current = this.intercepted;
      // Nothing is released when the cache is empty or holds this object itself.
      if (this.intercepted != null && this.intercepted != this) {
         CoroutineContext.Element2 element = this.getContext().get(ContinuationInterceptor.KEY);
         if (element == null) {
            throw new NullPointerException();
         }

         ((ContinuationInterceptor) element).releaseContinuation(current);
      }

      this.intercepted = CompletedContinuation.INSTANCE;
   }
}
