/*
 * Parses a message body: it skips two bytes and reads two header values, seeks by the first value
 * and reads as many bytes as the second into payload, which getPayload returns.
 */
package unnamed;

public class PayloadReader extends Smb2Message {

    public byte[] payload;

    @Override
    public void writeBody(ByteSource4 bytSrc) {
        bytSrc.skip(2);
        int payloadSize = bytSrc.readCount();
        int payloadOffset = bytSrc.readOffset();
        bytSrc.seek(payloadSize);
        payload = bytSrc.readBytes(payloadOffset);
    }

    public byte[] getPayload() {
        return payload;
    }
}
