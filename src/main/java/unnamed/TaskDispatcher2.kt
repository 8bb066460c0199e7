/*
 * Base for coroutine dispatchers stored in Context2 under the ContinuationInterceptor key.
 * interceptContinuation wraps each continuation in a DispatchedContinuation bound to this
 * dispatcher, and releaseContinuation resets that wrapper. Subclasses supply dispatch, and
 * limitedParallelism wraps this dispatcher in a LimitedDispatcher that caps concurrent tasks.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.LimitedDispatcher

abstract class TaskDispatcher2 :
    ContextElementBase(
        key = ContinuationInterceptor.KEY
    ),
    ContinuationInterceptor
{
    // Lets Key find this dispatcher under the general interceptor key; tryCast returns null for
    // any element that is not a TaskDispatcher2.
    class Key2 :
        ForwardingFactory<ContinuationInterceptor, TaskDispatcher2>(
            baseKey = ContinuationInterceptor.KEY,
            safeCast = ::tryCast
        )
    {
        companion object {
            fun tryCast(element: Context2.Element2): TaskDispatcher2? {
                if (element is TaskDispatcher2) {
                    return element
                }
                return null
            }
        }
    }

    companion object {
        val Key = Key2()
    }

    abstract fun dispatch(context: Context2, block: Runnable)

    open fun dispatchTask(context: Context2, block: Runnable) {
        dispatchSafely(
            dispatcher = this,
            context = context,
            block = block
        )
    }

    open fun isDispatchNeeded(context: Context2) = true

    open fun limitedParallelism(parallelism: Int): TaskDispatcher2 {
        return limitedParallelismNamed(parallelism, null)
    }

    open fun limitedParallelismNamed(parallelism: Int, name: String? = null): TaskDispatcher2 {
        // The count is checked before the wrapper is built, so an invalid parallelism fails here.
        checkParallelism(parallelism)
        return LimitedDispatcher(
            dispatcher = this,
            parallelism = parallelism,
            name = name
        )
    }

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        return DispatchedContinuation(this, continuation)
    }

    override fun minusKey(key: Context2.Key2<*>): Context2 {
        return super<ContinuationInterceptor>.minusKey(key)
    }

    override fun <E : Context2.Element2> get(key: Context2.Key2<E>): E? {
        return super<ContinuationInterceptor>.get(key)
    }

    final override fun releaseContinuation(continuation: Continuation<*>) {
        // The cast holds only for wrappers made by interceptContinuation; any other continuation
        // throws ClassCastException.
        val dispatched = continuation as DispatchedContinuation<*>
        dispatched.reset()
    }

    override fun toString() = "${simpleClassName(this)}@${hexIdentityHash(this)}"
}
