/*
 * Searches a buffered source for a slice of a byte string between fromIndex and toIndex, reading
 * 8192 more bytes from the underlying source after each miss. indexOf drives the loop, matchesAt
 * decides whether buffered bytes could still begin a match that needs more data, and
 * indexOfDefault fills in defaulted arguments from a bit mask.
 */
package unnamed;

public final class IndexSearch {
    public static final long indexOf(Source3 source, z41 byteString, int offset, int count, long fromIndex, long toIndex) {
        source.getClass();
        byteString.getClass();
        long byteCount = count;
        Bounds.checkOffsetAndCount(byteString.getSize(), offset, byteCount);
        if (!source.closed) {
            while (true) {
                long findIndex = SearchUtil.findIndex(source.buffer, byteString, fromIndex, toIndex, offset, count);
                if (findIndex != -1) {
                    return findIndex;
                }
                // Load more data and retry from the first position where a match could still start.
                long nextFrom = (source.buffer.size() - byteCount) + 1;
                // Gives up once the next start reaches toIndex, when no buffered tail could begin
                // a match, or when the read returns -1 at end of input.
                if (nextFrom >= toIndex || !matchesAt(source.buffer, byteString, offset, count, fromIndex, toIndex) || source.source.read2(source.buffer, 8192L) == -1) {
                    return -1;
                }
                fromIndex = Math.max(fromIndex, nextFrom);
            }
        }
        StateErrors.fail("closed");
        return 0L;
    }

    public static long indexOfDefault(Source3 source, z41 byteString, int offset, int count, long fromIndex, long toIndex, int mask, Object unused) {
        long limit;
        int start = (mask & 2) != 0 ? 0 : offset;
        if ((mask & 4) != 0) {
            count = byteString.getSize();
        }
        if ((mask & 16) != 0) {
            limit = Long.MAX_VALUE;
        } else {
            limit = toIndex;
        }
        return indexOf(source, byteString, start, limit == limit ? count : count, fromIndex, limit);
    }

    public static final boolean matchesAt(Buffer2 buffer, z41 byteString, int offset, int count, long fromIndex, long toIndex) {
        if (buffer.size() < toIndex) {
            return true;
        }
        // max and min bound the tail lengths to try: size 100, toIndex 98, fromIndex 0 and count 5
        // give max 3 and min 4, which covers matches starting at 96 and 97.
        int max = (int) Math.max(1L, (buffer.size() - toIndex) + 1);
        int min = (int) Math.min(count, (buffer.size() - fromIndex) + 1) - 1;
        if (max > min) {
            return false;
        }
        while (true) {
            if (buffer.rangeEquals(buffer.size() - min, byteString, offset, min)) {
                return true;
            }
            if (min == max) {
                return false;
            }
            min--;
        }
    }
}
