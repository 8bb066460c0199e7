/*
 * Holds two byte strings that encode as a three-element sequence: a version object identifier
 * followed by both octet strings. Arrays are copied with ByteStrings.copyOf in both constructors
 * and in both getters.
 */
package unnamed;

public class TwoOctetStringSequence extends EncodableKey {
	public final byte[] first;
	public final byte[] second;
	
	public TwoOctetStringSequence(byte[] first, byte[] second) {
		this.first = ByteStrings.copyOf(first);
		this.second = ByteStrings.copyOf(second);
	}
	
	public TwoOctetStringSequence(Sequence sequence) {
		// Only a sequence whose element 0 has version 0 is accepted; any other version fails
		// before either field is set.
		if (ObjectId.getInstance(sequence.getObjectAt(0)).hasVersion(0)) {
			this.first = ByteStrings.copyOf(OctetStringBase.getInstance(sequence.getObjectAt(1)).getOctets());
			this.second = ByteStrings.copyOf(OctetStringBase.getInstance(sequence.getObjectAt(2)).getOctets());
		} else {
			Errors2.fail("unknown version of sequence");
			throw null;
		}
	}
	
	/**
	 * Returns the argument itself if it already has this type, null for null, and otherwise parses
	 * it through Sequence.getInstance.
	 */
	public static TwoOctetStringSequence getInstance(Object obj) {
		if (obj instanceof TwoOctetStringSequence) {
			return (TwoOctetStringSequence)obj;
		} else if (obj != null) {
			return new TwoOctetStringSequence(Sequence.getInstance(obj));
		} else {
			return null;
		}
	}
	
	public byte[] getFirst() {
		return ByteStrings.copyOf(this.first);
	}
	
	@Override
	public Asn1Primitive getSource() {
		ElementList vector = new ElementList(3);
		vector.add(ObjectId.VERSION);
		vector.add(new ByteArrayValue2(this.first));
		vector.add(new ByteArrayValue2(this.second));
		return new CompositeElement(vector);
	}

	
	public byte[] getSecond() {
		return ByteStrings.copyOf(this.second);
	}

}
