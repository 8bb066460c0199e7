package unnamed;

public class BytesAttribute extends Smb2Message {
	public byte[] data;

	@Override
	public void writeBody(ByteSource4 b) {
		b.skip(2); // skip two bytes at the current position
		
		// Measured after the skip; with nothing left, data keeps its previous value.
		int remaining = b.remaining();
		int pos = b.position();
		if(remaining > 0) {
			// set the buffer length to the remaining bytes and then read them
			b.setLength(remaining);
			this.data = b.readBytes(pos);
		}
	}
	
	public byte[] getData() {
		return data;
	}
}
