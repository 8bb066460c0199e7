/*
 * Builds Flow2 instances in four ways: flowOf hands one fixed value to the collector on each
 * collect call, channelFlow and callbackFlow wrap a block in BlockFlow, and flow wraps a block in
 * BlockFlow2. channelFlow passes its BlockFlow settings explicitly, while callbackFlow goes
 * through the BlockFlow constructor that takes a mask.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;

public final class FlowBuilders {

    public static final <T> Flow2<T> flowOf(final T value) {
        return new Flow2<T>() {
            @Override
            public Object collect(FlowCollector<? super T> collector,
                                  Continuation<? super Unit> continuation) {
                Object result = collector.emit(value, continuation);
                // When emit returns the coroutine suspension marker, collect returns that marker
                // too, so the caller suspends and is resumed later. Any other result means the
                // value was delivered, and collection ends with Unit.
                if (result == CoroutineBase.suspended()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        };
    }

    public static final <T> Flow2<T> channelFlow(
                                                  Combiner<? super SourceSequence<? super T>, ? super Continuation<? super Unit>,
                                                          ? extends Object> block) {
        // The second to fourth arguments are the constructor defaults (mask 14 of the callback
        // builder below): no context, BUFFERED capacity, SUSPEND.
        return new BlockFlow<>(block, EmptyCoroutineContext.INSTANCE, Channel.BUFFERED, BufferOverflow.SUSPEND);
    }

    public static final <T> Flow2<T> callbackFlow(Combiner<? super SourceSequence<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return new BlockFlow<>(block, null, 0, null, 14, null);
    }

    public static final <T> Flow2<T> flow(Combiner<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return new BlockFlow2<>(block);
    }
}
