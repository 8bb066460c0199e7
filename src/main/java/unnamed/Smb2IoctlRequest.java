/*
 * Builds an IOCTL request and serializes it field by field into a write buffer: flags, offset,
 * file id, input offset and size, zeroed output fields, the output limit, the fsctl flag, then the
 * input bytes.
 */
package unnamed;

public class Smb2IoctlRequest extends Smb2Request {

    public final long offset;
    public final FileId payload;
    public final boolean isFsctl;
    public final InputDataSource inputData;
    public long maxOutputSize;

    public Smb2IoctlRequest(SmbSession2 session, long messageId, long sessionId, long offset, FileId payload, InputDataSource inputData, boolean isFsctl, int maxOutputSize) {
        // The base request gets the larger of input size and output limit, so 100 input bytes with
        // a 4096 output limit gives 4096.
        super(57, session, Smb2Command.SMB2_IOCTL, messageId, sessionId, Math.max(inputData.size(), maxOutputSize));
        this.offset = offset;
        this.payload = payload;
        this.inputData = inputData;
        this.isFsctl = isFsctl;
        this.maxOutputSize = maxOutputSize;
    }

    public long getOffset() {
        return offset;
    }

    @Override
    public void writeTo(SmbWriteBuffer buffer) {
        buffer.putInt(flags);
        buffer.putZeroShort(); // reserved
        buffer.putLong(offset);
        payload.write(buffer);

        // With no input, both the offset and the size are written as zero.
        if (inputData.size() > 0) {
            buffer.putLong(0x78); // input buf offset
            buffer.putLong(inputData.size()); // input size
        } else {
            buffer.putLong(0); // input buf offset
            buffer.putLong(0); // input size
        }

        buffer.putLong(0);
        buffer.putLong(0);

        buffer.putLong(0);
        buffer.putLong(maxOutputSize); // max output response
        buffer.putLong(isFsctl ? 0x00000001 : 0);
        buffer.putZeroInt(); // reserved2
        // Repeats while the source still reports bytes, so each writeTo call must consume data for
        // the loop to end.
        while (inputData.size() > 0) {
            inputData.writeTo(buffer);
        }
    }
}
