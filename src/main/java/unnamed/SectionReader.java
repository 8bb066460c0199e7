/*
 * Parses a response whose output area holds a linked chain of file-notify entries. It reads the
 * offset and length fields, walks the chain, then moves the read position past the whole area. All
 * offsets are relative to the header's start position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SectionReader extends SmbMessage2 {
    public List<FileNotifyInformation> entries = new ArrayList<>();

    @Override
    public void readMessage(MessageBuffer buffer) {
        buffer.skip(2);
        int outputOffset = buffer.readUInt16();
        int outputLength = buffer.readUInt32();
        // If the offset or the length is zero, entries stays an empty list, but the read position
        // still moves past the area.
        if (outputOffset > 0 && outputLength > 0) {
            entries = readEntries(buffer, outputOffset,
                    (long) header.getStartPosition() + outputOffset + outputLength);
        }
        // Jumping to start + offset + length keeps later reads aligned even when the chain stopped
        // early.
        buffer.setReadPosition(header.getStartPosition() + outputOffset + outputLength);
    }

    public List<FileNotifyInformation> getEntries() {
        return entries;
    }

    // Entries are chained by their next-entry offset; an offset of zero marks the last one.
    public final List<FileNotifyInformation> readEntries(MessageBuffer buffer, int offset) {
        // With no end bound, only a zero, negative or int-overflowing link stops the walk.
        return readEntries(buffer, offset, Long.MAX_VALUE);
    }

    private List<FileNotifyInformation> readEntries(MessageBuffer buffer, int offset, long end) {
        List<FileNotifyInformation> list = new ArrayList<>();
        buffer.setReadPosition(header.getStartPosition() + offset);
        while (true) {
            int entryStart = buffer.getReadPosition();
            FileNotifyInformation entry = new FileNotifyInformation();
            entry.read(buffer);
            list.add(entry);
            long next = entry.getNextEntryOffset();
            if (next == 0) {
                return list;
            }
            long nextStart = entryStart + next;
            // Example: start 0, offset 72, length 40 gives end 112. An entry at 72 with link 24
            // leads to 96, and a link of 16 from 96 reaches 112, which ends the walk.
            if (next < 0 || nextStart >= end || nextStart > Integer.MAX_VALUE) {
                return list;
            }
            buffer.setReadPosition((int) nextStart);
        }
    }
}
