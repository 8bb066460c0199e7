package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes T to a stream through a writer created per OutputStream. prepare and finish are no-ops
 * unless overridden, and finish is the only method declared to throw IOException.
 */
public
interface StreamCodec<T>
{
    public abstract T createWriter(OutputStream stream);

    public default void prepare(T writer) {}

    public abstract void write(T writer);

    public default void finish(T writer) throws IOException {}
}
