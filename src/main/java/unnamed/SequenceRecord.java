/*
 * Four-field record of version, major, minor and extensions that converts between a Sequence and
 * typed fields. The Sequence constructor reads positions 0 to 3 in the same order that getSource
 * writes them, so the two stay inverse.
 */
package unnamed;

public class SequenceRecord extends EncodableKey {
    public final ObjectId version;
    public final int major;
    public final int minor;
    public final OptionalParamSequence extensions;

    /**
     * Returns the same object when it is already a SequenceRecord, wraps any other non-null value
     * through Sequence.of, and returns null for null.
     */
    public static SequenceRecord fromObject(Object value) {
        if (value instanceof SequenceRecord) {
            return (SequenceRecord) value;
        } else if (value != null) {
            return new SequenceRecord(Sequence.of(value));
        }

        return null;
    }

    public SequenceRecord(int major, int minor, OptionalParamSequence extensions) {
        // Records built from ints always carry ObjectId.NONE as their version.
        this.version = ObjectId.NONE;
        this.major = major;
        this.minor = minor;
        this.extensions = extensions;
    }

    public SequenceRecord(Sequence seq) {
        this.version = ObjectId.of(seq.get(0));
        this.major = ObjectId.of(seq.get(1)).getValue();
        this.minor = ObjectId.of(seq.get(2)).getValue();
        this.extensions = OptionalParamSequence.fromObject(seq.get(3));
    }

    @Override
    public WireValue getSource() {
        ElementList vector = new ElementList(4);
        vector.add(version);
        vector.add(ObjectId.fromInt(major));
        vector.add(ObjectId.fromInt(minor));
        vector.add(extensions);
        return new CompositeElement(vector);
    }

    public int getMinor() {
        return minor;
    }

    public OptionalParamSequence getExtensions() {
        return extensions;
    }

    public int getMajor() {
        return major;
    }
}
