/*
 * Holds a version, three byte payloads and an optional extra blob, and converts between this form
 * and a positional encoded sequence. The reader constructor reads positions 0 to 3, plus position
 * 4 only when the sequence has exactly five entries. toMessage writes the same order, so the
 * layout survives a round trip.
 */
package unnamed;

public class VersionedBlobMessage
    extends BaseMessage {
  public byte[] payloadThree;
  public ExtraBlob extra;
  public byte[] payloadTwo;
  public int version;
  public byte[] payloadOne;

  public VersionedBlobMessage(int version, byte[] payloadOne, byte[] payloadTwo, byte[] payloadThree, ExtraBlob extra) {
    this.version = version;
    this.payloadOne = payloadOne;
    this.payloadTwo = payloadTwo;
    this.payloadThree = payloadThree;
    this.extra = extra;
  }

  /**
   * Only version 0 is accepted; any other value fails before any payload is read.
   */
  public VersionedBlobMessage(Reader2 reader) {
    int parsedVersion = Ints.of(reader.get(0)).getValue();
    this.version = parsedVersion;
    if (parsedVersion != 0) {
      ArgumentChecks.fail("unrecognized version");
      throw null;
    }
    this.payloadOne = ByteUtils4.copy(ByteString4.of(reader.get(1)).toByteArray());
    this.payloadTwo = ByteUtils4.copy(ByteString4.of(reader.get(2)).toByteArray());
    this.payloadThree = ByteUtils4.copy(ByteString4.of(reader.get(3)).toByteArray());
    // A four-entry sequence leaves extra null, and so does a six-entry one, because only size 5 is
    // checked.
    if (reader.size() == 5) {
      this.extra = ExtraBlob.read(reader.get(4));
    }
  }

  /**
   * Returns the argument itself when it already has this type, parses any other non-null value
   * through Reader2, and maps null to null.
   */
  public static VersionedBlobMessage fromObject(Object value) {
    if ((value instanceof VersionedBlobMessage)) {
      return (VersionedBlobMessage) value;
    }
    if (value != null) {
      return new VersionedBlobMessage(Reader2.of(value));
    }
    return null;
  }

  @Override
  public EncodableObject toMessage() {
    ProtoWriter2 writer = new ProtoWriter2();
    writer.writeField(Ints.encode(version));
    writer.writeField(new BytesField(payloadOne));
    writer.writeField(new BytesField(payloadTwo));
    writer.writeField(new BytesField(payloadThree));
    ExtraBlob extra = this.extra;
    // extra is written last and only when present, which matches the size check in the reader
    // constructor.
    if (extra != null) {
      writer.writeField(new ExtraBlob(extra.getPayload()));
    }
    return new CompoundDataNode(writer);
  }

  /**
   * Payload getters pass arrays through ByteUtils4.copy, while getExtra returns the stored object
   * directly.
   */
  public byte[] getPayloadThree() {
    return ByteUtils4.copy(payloadThree);
  }

  public byte[] getPayloadTwo() {
    return ByteUtils4.copy(payloadTwo);
  }

  public ExtraBlob getExtra() {
    return extra;
  }

  public byte[] getPayloadOne() {
    return ByteUtils4.copy(payloadOne);
  }
}
