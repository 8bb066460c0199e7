/*
 * Walks a ReadOnlyJsonObject as a flat sequence of alternating keys and values, with two positions
 * for each key. The constructor copies the key set into a list. nextIndex advances cursor from -1
 * up to twice the key count minus one. keyAt and valueFor turn a position back into its key or its
 * value.
 */
package unnamed;

import java.util.List;

public final class MapKeyCursor extends MapCursorBase {

    public final ReadOnlyJsonObject source;

    public final List<String> keyList;

    public final int stateCount;

    public int cursor;


    @Override
    public ReadOnlyJsonObject getSource() {
        return this.source;
    }

    @Override
    public void reset(Buffer3 cursor) {
        cursor.getClass();
    }

    @Override
    public String keyAt(Buffer3 cursor, int len) {
        cursor.getClass();
        // Integer halving maps both positions of a pair to one key; for example, positions 4 and 5
        // both give index 2, the third key.
        int index = len / 2;
        return this.keyList.get(index);
    }

    @Override
    public int nextIndex(Buffer3 cursor) {
        cursor.getClass();
        // With 3 keys stateCount is 6, so nextIndex returns 0 through 5 and then returns -1 on
        // every later call.
        if (this.cursor < this.stateCount - 1) {
            ++this.cursor;
            return this.cursor;
        } else {
            return -1;
        }
    }

    @Override
    public SerializableBase valueFor(String key) {
        key.getClass();
        // Even positions are keys, odd positions their values.
        return this.cursor % 2 == 0 ? InlineClasses.box(key) : Flags2.lookup(this.getSource(), key);
    }

    public MapKeyCursor(Codec2 codec, ReadOnlyJsonObject source) {
        super(codec, source, null, null, 12, null);
        codec.getClass();
        source.getClass();
        this.source = source;
        this.keyList = ListUtils.toList(this.getSource().keySet());
        this.stateCount = this.keyList.size() * 2;
        // Starts before the first position, so the first nextIndex returns 0.
        this.cursor = -1;
    }

}
