/*
 * Write-side contract for byte output, taking array or ByteBuffer ranges, with explicit flush and
 * close.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteSink {
    public void close();
    public void writeBytes(byte[] bytes, int offset, int len);
    public void writeBuffer(ByteBuffer byteBuffer, int offset, int len);
    public void flush();
}
