package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public interface BufferedFlow<T> extends CollectableFlow2<T> {
    CollectableFlow2<T> withBuffer(Context2 context, int capacity, BufferOverflow bufferOverflow);

    /**
     * Mask bit 1 defaults the context to EmptyContext, bit 2 the capacity to -3, bit 4 overflow to
     * SUSPEND. A non-null marker goes to Failures.unsupported.
     */
    static CollectableFlow2 withBuffer$default(BufferedFlow bufferedFlow, Context2 context, int capacity, BufferOverflow bufferOverflow, int mask, Object marker) {
        if (marker == null) {
            return bufferedFlow.withBuffer((mask & 1) != 0 ? EmptyContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
    }
}
