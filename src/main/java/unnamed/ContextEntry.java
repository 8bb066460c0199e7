/*
 * Reads and writes create-context records, each a 16-byte header (Next, name offset and length,
 * reserved, data offset and length) followed by its name and data. parseList walks the chain from
 * a given offset, following Next until it is zero and checking every header, name and data range
 * against the list's end. writeList lays entries out back to back, pads each non-final entry to 8
 * bytes and then patches its Next field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Create context entry: a name and optional data.
 * <p>
 * Entries are read and written as a linked list of one or more create context structures.
 */
public class ContextEntry {

	public final byte[] name;
	public final byte[] data;

	public ContextEntry(byte[] name, byte[] data) {
		this.name = name;
		this.data = data != null ? data : new byte[0];
	}

	public static List<ContextEntry> parseList(SmbWriteBuffer buffer, int offset, int length) {
		final List<ContextEntry> list = new ArrayList<>();
		if (length == 0)
			return list;
		buffer.setReaderIndex(offset);
		// Held as a long so that offset plus length cannot overflow int.
		final long end = (long) offset + length;

		while (true) {
			final int start = buffer.readerIndex();
			// Each record needs its full 16-byte header inside the list.
			if (start + 16L > end)
				throw new IllegalArgumentException("Malformed create context list");
			final long next = buffer.readUInt32();
			final int nameOffset = buffer.readUInt16();
			final int nameLen = buffer.readUInt16();
			buffer.skip(2); // reserved
			final int dataOffset = buffer.readUInt16();
			final long dataLen = buffer.readUInt32();

			if (start + (long) nameOffset + nameLen > end)
				throw new IllegalArgumentException("Malformed create context name");
			buffer.setReaderIndex(start + nameOffset);
			final byte[] name = buffer.readRawBytes(nameLen);
			byte[] data = new byte[0];
			// A zero data offset or zero length means no data, and the entry keeps an empty array.
			if (dataLen > 0 && dataOffset != 0) {
				if (start + (long) dataOffset + dataLen > end)
					throw new IllegalArgumentException("Malformed create context data");
				buffer.setReaderIndex(start + dataOffset);
				data = buffer.readRawBytes((int) dataLen);
			}
			list.add(new ContextEntry(name, data));

			// Next is relative to the current record's start, and zero marks the last record.
			if (next == 0)
				break;
			if (start + next + 16L > end)
				throw new IllegalArgumentException("Malformed create context list");
			buffer.setReaderIndex((int) (start + next));
		}

		return list;
	}

	/** Writes create contexts and returns total byte length (0 if none). */
	public static int writeList(SmbWriteBuffer buffer, List<ContextEntry> entries) {
		if (entries == null || entries.isEmpty())
			return 0;

		final int baseOffset = buffer.writerIndex();

		for (int i = 0; i < entries.size(); i++) {
			ContextEntry entry = entries.get(i);
			boolean last = (i == entries.size() - 1);

			final int startOffset = buffer.writerIndex();
			final int nameLen = entry.name.length;
			final int dataLen = entry.data.length;

			final int nameOffset = 16;
			// Data starts on an 8-byte boundary after the name. For example, a 4-byte name gives
			// align8(20) = 24, so 4 pad bytes follow the name. With no data, the offset is written
			// as zero.
			final int dataOffset = dataLen == 0 ? 0 : align8(nameOffset + nameLen);

			// Placeholder for Next. We will patch it after we know the aligned entry length.
			final int nextPos = buffer.writerIndex();
			buffer.putUInt32(0);

			buffer.putUInt16(nameOffset);
			buffer.putUInt16(nameLen);
			buffer.putZeros(2);
			buffer.putUInt16(dataOffset);
			buffer.putUInt32(dataLen);

			// Payload
			buffer.putRawBytes(entry.name);
			if (dataLen > 0) {
				int pad = dataOffset - (nameOffset + nameLen);
				buffer.putZeros(pad);
				buffer.putRawBytes(entry.data);
			}

			// The last entry keeps Next at 0 and gets no trailing padding.
			if (!last) {
				// Next is aligned to an 8-byte boundary.
				final int entryLen = buffer.writerIndex() - startOffset;
				// For example, an entry length of 29 gives a pad of 3 and a Next of 32.
				final int pad = align8(entryLen) - entryLen;
				buffer.putZeros(pad);

				final int after = buffer.writerIndex();
				buffer.setWriterIndex(nextPos);
				buffer.putUInt32(entryLen + pad);
				buffer.setWriterIndex(after);
			}
		}

		return buffer.writerIndex() - baseOffset;
	}

	/**
	 * Rounds up to a multiple of 8: 20 becomes 24, and 24 stays 24.
	 */
	public static int align8(int n) {
		return (n + 7) & ~7;
	}

	public byte[] getData() {
		return data;
	}

	public byte[] getName() {
		return name;
	}

}
