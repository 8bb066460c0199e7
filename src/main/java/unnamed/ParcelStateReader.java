/*
 * Restores state from a ByteReader in a fixed order: two longs, the first discarded and the second
 * stored as elapsed, then three int indices. Each index is resolved through readReference with the
 * given offset, and baseValue is reset to zero.
 */
package unnamed;

public class ParcelStateReader extends BaseStateReader {
    @Override
    public void restoreState(ByteReader reader, int offset) {
        baseValue = 0L;
        // the first long is read and discarded
        reader.readLong();
        elapsed = reader.readLong();
        int firstIndex = reader.readInt();
        int secondIndex = reader.readInt();
        int thirdIndex = reader.readInt();
        firstReference = readReference(reader, offset, firstIndex);
        secondReference = readReference(reader, offset, secondIndex);
        thirdReference = readReference(reader, offset, thirdIndex);
    }
}
