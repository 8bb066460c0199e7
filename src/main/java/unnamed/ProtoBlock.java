/*
 * A versioned message holding five byte arrays and an optional Extension. It is built either from
 * values or from a Reader2 sequence. encode writes the fields in the same order the reader
 * expects: version, header, body, footer, trailer, signature, then the extension if present. Only
 * version 0 is accepted; any other version goes to ArgumentChecks.fail. Byte arrays pass through
 * ByteUtils4.copy both when stored and when returned by the getters.
 */
package unnamed;

public class ProtoBlock extends BaseMessage {
	public int version;
	
	public byte[] header;
	public byte[] body;
	public byte[] footer;
	public byte[] trailer;
	public byte[] signature;
	
	public Extension extra;
	
	public ProtoBlock(int version, byte[] header, byte[] body, byte[] footer, byte[] trailer, byte[] signature, Extension extra) {
		this.version = version;
		if (version == 0) {
			this.header = ByteUtils4.copy(header);
			this.body = ByteUtils4.copy(body);
			this.footer = ByteUtils4.copy(footer);
			this.trailer = ByteUtils4.copy(trailer);
			this.signature = ByteUtils4.copy(signature);
			this.extra = extra;
		} else {
			ArgumentChecks.fail("unrecognized version");
		}
	}

	public ProtoBlock(Reader2 data) {
		// Index 0 holds the version, and indices 1 to 5 hold the byte fields in encode order.
		version = Ints.read(data.get(0)).intValue();
		if (version == 0) {
			header = ByteUtils4.copy(ByteString4.read(data.get(1)).getBytes());
			body = ByteUtils4.copy(ByteString4.read(data.get(2)).getBytes());
			footer = ByteUtils4.copy(ByteString4.read(data.get(3)).getBytes());
			trailer = ByteUtils4.copy(ByteString4.read(data.get(4)).getBytes());
			signature = ByteUtils4.copy(ByteString4.read(data.get(5)).getBytes());
			
			// The extension is read only when the sequence has exactly seven entries; with six
			// entries, extra stays null.
			if (data.size() == 7) {
				extra = Extension.parse(data.get(6));
			}
		} else {
			ArgumentChecks.fail("unrecognized version");
		}

	}

	@Override
	public EncodableObject encode() {
		ProtoWriter2 writer = new ProtoWriter2();
		writer.add(Ints.of(version));
		
		writer.add(new BytesField(header));
		writer.add(new BytesField(body));
		writer.add(new BytesField(footer));
		writer.add(new BytesField(trailer));
		writer.add(new BytesField(signature));
		
		// A null extra leaves out the seventh entry, so the encoded form has six entries, matching
		// the size check in the reader constructor.
		if (extra != null) {
			writer.add(new Extension(extra.getData()));
		}
		
		return new CompoundDataNode(writer);
	}
	
	/**
	 * An existing ProtoBlock is returned as it is, null gives null, and anything else is parsed
	 * through Reader2.read.
	 */
	public static ProtoBlock from(Object data) {
		if (data instanceof ProtoBlock) {
			return (ProtoBlock)data;
		} else if (data != null) {
			return new ProtoBlock(Reader2.read(data));
		} else {
			return null;
		}
	}

	public byte[] getFooter() {
		return ByteUtils4.copy(footer);
	}
	
	public byte[] getHeader() {
		return ByteUtils4.copy(header);
	}
	
	public byte[] getTrailer() {
		return ByteUtils4.copy(trailer);
	}
	
	public byte[] getBody() {
		return ByteUtils4.copy(body);
	}
	
	public byte[] getSignature() {
		return ByteUtils4.copy(signature);
	}

}
