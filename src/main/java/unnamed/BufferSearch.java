/*
 * Searches a reader's buffer for a slice of a byte sequence, pulling more data from the reader's
 * source in 8192-byte steps while no match is found. indexOf drives the loop, indexOfWithDefaults
 * fills omitted arguments from a bit mask before delegating to it, and rangeMatches decides
 * whether reading more could still yield a match. The reader must be open; a closed one goes to
 * StateErrors.fail.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class BufferSearch {
    public static final long indexOf(
            @NotNull SourceReader reader, @NotNull ByteSequence bytes, int fromIndex, int toIndex, long startIndex, long endIndex
    ) {
        long byteCount = bytes.getSize();
        // limit is the length of the pattern slice bytes[fromIndex, toIndex).
        long limit = (long) toIndex - fromIndex;
        ByteUtils.checkOffsetAndCount(byteCount, fromIndex, limit);
        if (!reader.closed) {
            // Reads further 8192-byte chunks until the bytes are found or the source ends.
            while (true) {
                long found = ToolUpdater.indexOf(reader.buffer, bytes, startIndex, endIndex, fromIndex, toIndex);
                if (found != -1L) {
                    return found;
                }

                // Earliest start a match spilling into new data could have; e.g. buffer size 100
                // and limit 4 give 97.
                long nextStart = reader.buffer.size() - limit + 1L;
                if (nextStart >= endIndex) {
                    return -1L;
                }

                if (!rangeMatches(reader.buffer, bytes, fromIndex, toIndex, startIndex, endIndex)) {
                    return -1L;
                }

                if (reader.source.readInto(reader.buffer, 8192L) == -1L) {
                    return -1L;
                }

                startIndex = Math.max(startIndex, nextStart);
            }
        }

        StateErrors.fail("closed");
        return 0L;
    }

    public static long indexOfWithDefaults(
            SourceReader reader, ByteSequence bytes, int fromIndex, int toIndex, long startIndex, long endIndex, int mask, Object marker
    ) {
        // Bits 2, 4 and 16 replace fromIndex, toIndex and endIndex with the pattern start, the
        // pattern size and an unbounded end.
        if ((mask & 2) != 0) {
            fromIndex = 0;
        }

        if ((mask & 4) != 0) {
            toIndex = bytes.getSize();
        }

        if ((mask & 16) != 0) {
            endIndex = Long.MAX_VALUE;
        }

        return indexOf(reader, bytes, fromIndex, toIndex, startIndex, endIndex);
    }

    public static final boolean rangeMatches(
            Buffer3 buffer, ByteSequence bytes, int bytesOffset, int bytesLimit, long fromIndex, long toIndex
    ) {
        if (buffer.size() < toIndex) {
            return true;
        } else {
            // Example: size 10, toIndex 8, fromIndex 0 and bytesLimit 4 give from 3 and till 3, so
            // only the last 3 buffer bytes are compared.
            int from = (int) Math.max(1L, buffer.size() - toIndex + 1L);
            int till = (int)Math.min((long)bytesLimit, buffer.size() - fromIndex + 1L) - 1;
            if (from <= till) {
                while(true) {
                    if (buffer.rangeEquals(buffer.size() - (long)till, bytes, bytesOffset, till)) {
                        return true;
                    }

                    if (till == from) {
                        break;
                    }

                    --till;
                }
            }

            return false;
        }
    }
}
