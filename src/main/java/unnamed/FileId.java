/*
 * Holds a pair of handles. read takes them as two 8-byte blocks, persistent first, and write sends
 * them out in the same order.
 */
package unnamed;

public class FileId {
    public byte[] persistentHandle;
    public byte[] volatileHandle;

    public FileId(byte[] persistentHandle2, byte[] volatileHandle2) {
        this.persistentHandle = persistentHandle2;
        this.volatileHandle = volatileHandle2;
    }

    public static FileId read(ByteSource4 buffer) {
        return new FileId(buffer.readBytes(8), buffer.readBytes(8));
    }

    public void write(ByteSource4 buffer) {
        buffer.writeBytes(this.persistentHandle);
        buffer.writeBytes(this.volatileHandle);
    }

    @Override
    public String toString() {
        // Only the persistent handle appears in the text, shown as hex.
        return "SMB2FileId{persistentHandle=" + HexUtil.toHex(this.persistentHandle) + '}';
    }
}
