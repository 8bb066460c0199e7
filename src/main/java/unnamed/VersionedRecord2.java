/*
 * Holds a version-0 record of five byte arrays plus an optional byte string, and converts it to
 * and from a sequence of encoded elements. from accepts an existing instance or anything
 * Sequence.of can wrap. getSource writes the fields back in the same order the sequence
 * constructor reads them, so the two round-trip. Both constructors reject any version other than
 * 0.
 */
package unnamed;

public class VersionedRecord2
    extends EncodableKey
{
    
	public static VersionedRecord2 from(Object value) {
        if (value instanceof VersionedRecord2) {
            return (VersionedRecord2)value;
        } else {
            // Null input yields null rather than failing.
            return value != null ? (new VersionedRecord2(Sequence.of(value))) : null;
        }
    }

	@Override
	public Asn1Primitive getSource() {
		ElementList v = new ElementList();
        v.add(ObjectId.fromInt(version));
        v.add(new ByteArrayValue2(first));
        v.add(new ByteArrayValue2(second));
        v.add(new ByteArrayValue2(third));
        v.add(new ByteArrayValue2(fourth));
        v.add(new ByteArrayValue2(fifth));
        // The optional element is written only when present, giving either six or seven elements.
        if(null != optional) {
            v.add(new ByteStringHolder(optional.toByteArray()));
        }
        return new CompositeElement(v);
	}
	
	public VersionedRecord2(Sequence value) {
        this.version = ObjectId.fromObject(value.get(0)).asInt();

        if (version != 0) {
            Errors2.fail("unrecognized version");
            throw null;
        }

        // Positions 1 to 5 map to first through fifth; each must parse as an octet string.
        this.first = ByteArrays.copyOf(OctetStringParser.of(value.get(1)).getBytes());
        this.second = ByteArrays.copyOf(OctetStringParser.of(value.get(2)).getBytes());
        this.third = ByteArrays.copyOf(OctetStringParser.of(value.get(3)).getBytes());
        this.fourth = ByteArrays.copyOf(OctetStringParser.of(value.get(4)).getBytes());
        this.fifth = ByteArrays.copyOf(OctetStringParser.of(value.get(5)).getBytes());
        // Element 6 is read only when there are exactly seven elements; any other count leaves
        // optional null.
        if(value.size() == 7) {
            this.optional = ByteStringHolder.wrap(value.get(6));
        }
    }

    public VersionedRecord2(int version, byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth, ByteStringHolder optional) {
        this.version = version;

        if (this.version != 0) {
            Errors2.fail("unrecognized version");
            throw null;
        }

        this.first = ByteArrays.copyOf(first);
        this.second = ByteArrays.copyOf(second);
        this.third = ByteArrays.copyOf(third);
        this.fourth = ByteArrays.copyOf(fourth);
        this.fifth = ByteArrays.copyOf(fifth);
        this.optional = optional;
    }

    public int version;
    public byte[] first;
    public byte[] second;
    public byte[] third;
    public byte[] fourth;
    public byte[] fifth;
    public ByteStringHolder optional;

    /**
     * The getters return through ByteArrays.copyOf, just as both constructors store through it,
     * rather than handing out the fields themselves.
     */
    public byte[] getFirst() {
        return ByteArrays.copyOf(first);
    }

    public byte[] getSecond() {
        return ByteArrays.copyOf(second);
    }

    public byte[] getThird() {
        return ByteArrays.copyOf(third);
    }

    public byte[] getFourth() {
        return ByteArrays.copyOf(fourth);
    }

    public byte[] getFifth() {
        return ByteArrays.copyOf(fifth);
    }
}
