/*
 * A sequence of items that writes itself through writeIndefinite with tag 48. Its serialized size
 * is a fixed header plus the encoded length of each item. The descriptor comes from its canonical
 * form.
 */
package unnamed;

import java.io.IOException;

public class MessageList extends Reader2 {
    public static final MessageList DEFAULT_INSTANCE = new MessageList();

    public MessageList() {
    }

    public MessageList(ElementSet builder) {
        super(builder);
    }

    public MessageList(Builder builder) {
        super(builder);
    }

    @Override
    public Descriptor getDescriptor() {
        // Assumes toCanonicalForm returns a Reader2; any other result makes the cast fail with
        // ClassCastException.
        return ((Reader2) toCanonicalForm()).getDescriptor();
    }

    @Override
    public void writeTo(EncodingStream out, boolean ber) throws IOException {
        out.writeIndefinite(ber, 48, this.items);
    }

    @Override
    public ByteString4 toBuilder() {
        return new ChunkedByteString(getChunks());
    }

    @Override
    public int getSerializedSize(boolean includeTag) {
        // Example: with includeTag true and two items encoding to 5 and 7 bytes, the result is 4 +
        // 5 + 7 = 16.
        int length = includeTag ? 4 : 3;
        for (SequenceItem item : this.items) {
            length += item.getEncoder().encodedLength(true);
        }
        return length;
    }

    @Override
    public MessageBuilder createBuilder() {
        return new BitStringValue(getFields());
    }

    @Override
    public EncodedValue toFieldSet() {
        return new MessageValue(false, getOrderedFields());
    }
}
