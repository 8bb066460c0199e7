/*
 * Base for encoders that report a value's encoded size and write the value to a DerOutputStream,
 * under a fixed Marker type.
 */
package unnamed;

import java.io.IOException;

public abstract class TypedEncoder<T extends Envelope> {
    public final Marker type;

    public TypedEncoder(Marker type) {
        this.type = type;
    }

    public abstract int sizeOf(T value) throws IOException;

    public abstract void encode(T value, DerOutputStream encoder) throws IOException;
}
