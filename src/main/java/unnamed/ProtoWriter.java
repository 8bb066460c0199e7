package unnamed;

import java.io.Closeable;

/**
 * A closeable writer of values by index.
 */
public interface ProtoWriter extends Closeable {
    void writeString(int marker, String value);

    void writeDouble(int number, double value);

    void flush();

    void writeInt64(int number, long value);

    void writeBytes(int index, byte[] bytes);

    /**
     * Writes a tag alone, with no value after it.
     */
    void writeTag(int tag);

}
