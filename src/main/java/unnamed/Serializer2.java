/*
 * Declares write operations for null, byte arrays, primitive kinds and objects onto a co5 writer.
 * It also holds a shared default delimiter setting and a single-space separator.
 */
package unnamed;

import java.io.IOException;

public interface Serializer2 {
    public static final DelimiterSettings defaultSettings = DelimiterSettings.createDefault();
    public static final Separator separator = new Separator(" ");

    void writeNull(co5 writer) throws IOException;

    void writeByteArray(co5 writer) throws IOException;

    /**
     * Only writeInt and writeByte take a value argument, and the other writers take just the
     * writer.
     */
    void writeInt(co5 writer, int i) throws IOException;

    void writeLong(co5 writer) throws IOException;

    void writeShort(co5 writer) throws IOException;

    void writeByte(co5 writer, int i) throws IOException;

    void writeFloat(co5 writer) throws IOException;

    void writeDouble(co5 writer) throws IOException;

    void writeChar(co5 writer) throws IOException;

    void writeObject(co5 writer) throws IOException;
}
