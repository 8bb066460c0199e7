/*
 * Smb2Message whose readBody emits messageId and then a zero int, and whose writeBody emits the
 * short 4.
 */
package unnamed;

public class IntPayloadWriter extends Smb2Message {
    @Override
    public void readBody(ByteSource4 input) {
        input.writeInt(messageId);
        input.writeInt(0);
    }

    @Override
    public void writeBody(ByteSource4 output) {
        output.writeShort(4);
    }
}
