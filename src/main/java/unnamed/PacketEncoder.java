package unnamed;

public class PacketEncoder extends BaseMessage {
    public final byte[] sessionKey;
    public final byte[] macKey;

    public PacketEncoder(byte[] sessionKey, byte[] macSessionKey) {
        this.sessionKey = ByteUtils4.copyOf(sessionKey);
        this.macKey = ByteUtils4.copyOf(macSessionKey);
    }

    @Override
    public EncodableObject toFrame() {
        // Three fields in fixed order: an empty first field, then the session key, then the MAC
        // key.
        ProtoWriter2 mp = new ProtoWriter2(3);
        mp.writeField(Ints.EMPTY);
        mp.writeField(new BytesField(sessionKey));
        mp.writeField(new BytesField(macKey));

        return new CompoundDataNode(mp);
    }
}
