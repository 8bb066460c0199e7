/*
 * Serializes its body as one byte of value 4.
 */
package unnamed;

public class ModeFourApplier extends SmbMessage2 {
    @Override
    public void readBody(SmbWriteBuffer buffer) {
        buffer.writeByte(4);
    }
}
