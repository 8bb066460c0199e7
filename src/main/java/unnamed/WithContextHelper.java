/*
 * Prepares a context and event loop and hands them with a block to CoroutineBridgeKt3; the default
 * variant picks its context by a mask bit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.EventLoop;

public final class WithContextHelper {

    public static final <T> T executeBlocking(final Context2 context, final Combiner<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        Context2 newContext;
        EventLoop eventLoop;
        // Without an interceptor the context gets an event loop from EventLoopHolder added to it;
        // with one, the context is kept and the holder's current loop is passed along.
        if (((ContextInterceptor) context.get(ContextInterceptor.KEY)) == null) {
            eventLoop = EventLoopHolder.INSTANCE.getOrCreateEventLoop();
            newContext = DefaultDispatcherProvider.newContext(RootScope.INSTANCE, context.plus(eventLoop));
        } else {
            eventLoop = EventLoopHolder.INSTANCE.getEventLoop();
            newContext = DefaultDispatcherProvider.newContext(RootScope.INSTANCE, context);
        }
        return CoroutineBridgeKt3.executeWithLock(newContext, eventLoop, block);
    }

    // Bit 0 of mask set: the empty context replaces the given one
    public static Object executeBlockingDefault(Context2 context, Combiner block, int mask, Object marker) {
        return CoroutineBridgeKt3.runBlockingWith((mask & 1) != 0 ? EmptyContext.INSTANCE : context, block);
    }
}
