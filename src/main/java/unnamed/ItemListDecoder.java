/*
 * Reads a response body that holds an offset and a length. It decodes the chained
 * FileNotifyInformation entries starting at that offset from the header's start, then moves the
 * buffer just past the output block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListDecoder extends Smb2Message {

    public List<FileNotifyInformation> items = new ArrayList<>();

    @Override
    public void writeBody(ByteSource4 buffer) {
        // Skips a 2-byte leading field; the offset and length read next are both relative to the
        // header's start position.
        buffer.skip(2);
        int itemsOffset = buffer.readShort();
        int outputBufferLen = buffer.readInt();

        // If either value is zero or negative, items keeps its previous list.
        if (itemsOffset > 0 && outputBufferLen > 0)
            items = readItems(buffer, itemsOffset);

        // This runs whether or not entries were decoded. For example, a header at 0, offset 72 and
        // length 40 leave the position at 112.
        buffer.setPosition(header.getStartPosition() + itemsOffset + outputBufferLen);
    }

    public List<FileNotifyInformation> getItems() {
        return items;
    }

    public final List<FileNotifyInformation> readItems(ByteSource4 buffer, int offset) {
        List<FileNotifyInformation> items = new ArrayList<>();
        buffer.setPosition(header.getStartPosition() + offset);
        // entries are chained by their next entry offset; 0 marks the last one
        while (true) {
            int curEntryOffset = buffer.getPosition();
            FileNotifyInformation item = new FileNotifyInformation();
            item.decode(buffer);
            items.add(item);
            long nextEntryOffset = item.getNextEntryOffset();
            // Stops on a next offset that is zero or negative, or on one whose sum with the
            // current position would exceed int range.
            if (nextEntryOffset <= 0 || curEntryOffset + nextEntryOffset > Integer.MAX_VALUE)
                break;
            buffer.setPosition((int) (curEntryOffset + nextEntryOffset));
        }

        return items;
    }
}
