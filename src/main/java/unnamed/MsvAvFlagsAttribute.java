/*
 * AV pair carrying the MsvAvFlags value as a Long. writeTo writes the pair id, a length of 4 and
 * then the flags. readFrom calls synchronized__2 on the buffer and then reads the flags.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public class MsvAvFlagsAttribute extends AvPair<Long> {

	public MsvAvFlagsAttribute() {
		super(AvPairType.MsvAvFlags);
	}

	public MsvAvFlagsAttribute(long avFlags) {
		super(AvPairType.MsvAvFlags, avFlags);
	}

	public AvPair<Long> readFrom(Buffer<?> buffer) {
		buffer.synchronized__2();
		this.flags = buffer.d();
		return this;
	}

	@Override
	public void writeTo(Buffer<?> buffer) {
		buffer.static__2((int) this.avId.getValue());
		// The length field is always 4, the size written for the flags.
		buffer.static__2(4);
		buffer.throws__2(this.flags);
	}
}
