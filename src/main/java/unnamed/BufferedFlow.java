package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public interface BufferedFlow<T> extends CollectableFlow2<T> {
    CollectableFlow2<T> withBuffer(Context2 context2, int i, BufferOverflow bufferOverflow);

    /**
     * Mask bit 1 defaults the context to EmptyContext, bit 2 the capacity to -3, bit 4 overflow to
     * SUSPEND. A non-null obj goes to Failures.unsupported.
     */
    static CollectableFlow2 withBuffer$default(BufferedFlow bufferedFlow, Context2 context2, int i, BufferOverflow bufferOverflow, int i2, Object obj) {
        if (obj == null) {
            return bufferedFlow.withBuffer((i2 & 1) != 0 ? EmptyContext.INSTANCE : context2, (i2 & 2) != 0 ? -3 : i, (i2 & 4) != 0 ? BufferOverflow.SUSPEND : bufferOverflow);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
    }
}
