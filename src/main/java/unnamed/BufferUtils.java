/*
 * Static helpers that call flip and position through the java.nio.Buffer base type.
 */
package unnamed;

import java.nio.Buffer;

public final class BufferUtils {
    public static void flipBuffer(Buffer buffer) {
        buffer.flip();
    }

    public static void setBufferPosition(Buffer buffer, int position) {
        buffer.position(position);
    }
}
