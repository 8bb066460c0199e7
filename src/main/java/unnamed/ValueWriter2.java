/*
 * Writes boolean, double, int, long or arbitrary values under a field descriptor. Each method
 * returns a ValueWriter2, which allows calls to be chained, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter2 {
    ValueWriter2 writeBoolean(FieldDescriptor field, boolean value) throws IOException;

    ValueWriter2 writeDouble(FieldDescriptor field, double value) throws IOException;

    ValueWriter2 writeInt(FieldDescriptor field, int value) throws IOException;

    ValueWriter2 writeLong(FieldDescriptor field, long value) throws IOException;

    ValueWriter2 writeValue(FieldDescriptor field, Object value) throws IOException;
}
