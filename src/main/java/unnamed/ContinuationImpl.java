/*
 * Coroutine continuation base that carries its own context, by default the one of its completion,
 * and caches the continuation returned by the context's interceptor. intercepted() asks the
 * interceptor only once and reuses the result. releaseIntercepted() hands a wrapped continuation
 * back to that interceptor and then stores CompletedContinuation, so a later release finds nothing
 * to give back.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class ContinuationImpl extends BaseContinuationImpl {
   /**
    * Null until first interception, this object when no interceptor wraps it, and
    * CompletedContinuation after release.
    */
   private transient Continuation<Object> intercepted;
   private final CoroutineContext _context;

   public ContinuationImpl(Continuation<Object> completion) {
      this(completion, completion != null ? completion.getContext() : null);
   }

   public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
      super(completion);
      this._context = context;
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      // Throws NullPointerException when the continuation was built with a null context, as
      // happens when the completion is null.
      context.getClass();
      return context;
   }

   public final Continuation<Object> intercepted() {
      Continuation intercepted = this.intercepted;
      if (intercepted == null) {
         ContextElement interceptor = this.getContext().get(ContextElement.KEY);
         intercepted = interceptor != null ? interceptor.interceptContinuation(this) : null;
         if (intercepted == null) {
            intercepted = this;
         }

         this.intercepted = intercepted;
      }

      return intercepted;
   }

   @Override
   public void releaseIntercepted() {
      Continuation<Object> intercepted = this.intercepted;
      // Only a distinct wrapper made by the interceptor needs releasing; this object itself never
      // does.
      if (intercepted != null && intercepted != this) {
         CoroutineContext.Element element = this.getContext().get(ContextElement.KEY);
         element.getClass();
         ((ContextElement)element).releaseContinuation(intercepted);
      }

      this.intercepted = CompletedContinuation.INSTANCE;
   }
}
