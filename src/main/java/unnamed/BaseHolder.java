/*
 * Abstract base that keeps the holder passed to its constructor and a ByteSource4 state field,
 * both exposed through getters.
 */
package unnamed;

public abstract class BaseHolder<D extends HandledPayload<H>, H extends BufferWriter2>
                implements BufferWriter<ByteSource4>
{
    public H holder;

    public ByteSource4 state;

    public BaseHolder(H h) { this.holder = h; }

    public ByteSource4 getState() { return state; }
    public H getHolder() { return holder; }
}
