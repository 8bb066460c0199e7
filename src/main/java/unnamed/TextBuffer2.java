/*
 * Accumulates character text in one of three forms: a range borrowed from a caller's array
 * (segmentStart >= 0), a cached String or char array, or owned storage. Owned storage is a list of
 * full chunks in segments plus the partly filled buffer holding count chars. Writers either call
 * append or set, or take an array from getBuffer, reuseBuffer or nextBuffer, fill it, and report
 * the fill with setCount. Readers join the pieces and cache the result until append, set or
 * shareSegment clears it. Buffers come from the owner pool when there is one, and recycle returns
 * them.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class TextBuffer2 {

    /**
     * Optional pool; when null, allocate makes plain arrays of at least 500 chars and recycle
     * keeps the buffer.
     */
    public final BufferPool3 owner;
    public char[] buffer;
    public String cachedString;
    public char[] cachedChars;
    /**
     * segment, segmentStart and segmentLength describe the borrowed range; segmentStart is -1
     * whenever the content is owned instead.
     */
    public char[] segment;
    public int segmentStart;
    public int segmentLength;
    /**
     * Full chunks moved out of buffer, oldest first; segmentsLength is the sum of their lengths,
     * so the owned size is segmentsLength + count.
     */
    public ArrayList<char[]> segments;
    public int segmentsLength;
    public int count;
    public boolean segmented;

    public TextBuffer2(BufferPool3 owner) {
        this.owner = owner;
    }

    /**
     * Checks the cached String, then cachedChars, then the borrowed range, then owned storage, and
     * caches whatever String it builds. With chunks of 500 and 750 chars and count 400, it joins
     * them into one 1650-char string.
     */
    public String contents() {
        String cached = cachedString;
        if (cached == null) {
            char[] cachedArray = cachedChars;
            if (cachedArray != null) {
                cached = new String(cachedArray);
                cachedString = cached;
            } else if (segmentStart >= 0) {
                if (segmentLength < 1) {
                    cached = "";
                    cachedString = cached;
                } else {
                    checkCapacity(segmentLength);
                    cached = new String(segment, segmentStart, segmentLength);
                    cachedString = cached;
                }
            } else {
                int totalSegmentLength = segmentsLength;
                int currentLength = count;
                if (totalSegmentLength == 0) {
                    if (currentLength == 0) {
                        cached = "";
                        cachedString = cached;
                    } else {
                        checkCapacity(currentLength);
                        cached = new String(buffer, 0, currentLength);
                        cachedString = cached;
                    }
                } else {
                    int totalLength = totalSegmentLength + currentLength;
                    checkCapacity(totalLength);
                    StringBuilder builder = new StringBuilder(totalLength);
                    ArrayList<char[]> list = segments;
                    if (list != null) {
                        int size = list.size();

                        for (int i = 0; i < size; i++) {
                            char[] chunk = segments.get(i);
                            builder.append(chunk, 0, chunk.length);
                        }
                    }

                    builder.append(buffer, 0, count);
                    String result = builder.toString();
                    cached = result;
                    cachedString = result;
                }
            }
        }
        return cached;
    }

    /**
     * segments is non-null here whenever segmented is true, because only addSegment and nextBuffer
     * set the flag, and both create the list first.
     */
    public final void clearSegments() {
        segmented = false;
        segments.clear();
        count = 0;
        segmentsLength = 0;
    }

    /**
     * Drops all content and caches and hands out the first buffer for writing from index 0.
     */
    public char[] reuseBuffer() {
        segmentStart = -1;
        count = 0;
        segmentLength = 0;
        segment = null;
        cachedString = null;
        cachedChars = null;
        if (segmented) {
            this.clearSegments();
        }

        if (buffer == null) {
            buffer = this.allocate(0);
        }
        return buffer;
    }

    /**
     * Pushes the whole current buffer, counting its full length, so it is only correct when that
     * buffer is full. The replacement is 1.5 times larger, clamped to 500..65536: 200 gives 500,
     * 1000 gives 1500 and 60000 gives 65536.
     */
    public final void addSegment() {
        ArrayList<char[]> list = segments;
        if (list == null) {
            list = new ArrayList<>();
            segments = list;
        }

        char[] currentBuffer = buffer;
        segmented = true;
        list.add(currentBuffer);
        segmentsLength += currentBuffer.length;
        count = 0;
        int oldLength = currentBuffer.length;

        int newLength;
        newLength = oldLength + (oldLength >> 1);
        if (newLength < 500) {
            newLength = 500;
        } else if (newLength > 65536) {
            newLength = 65536;
        }
        buffer = newCharArray(newLength);
    }

    /**
     * Enlarges the single buffer and keeps its contents, growing by half, or by a quarter once
     * half would pass 65536: 50000 becomes 62500 rather than 75000.
     */
    public char[] growBuffer() {
        char[] currentBuffer = buffer;
        int oldLength = currentBuffer.length;

        int newLength;
        newLength = oldLength + (oldLength >> 1);
        if (newLength > 65536) {
            newLength = oldLength + (oldLength >> 2);
        }

        char[] newBuffer = Arrays.copyOf(currentBuffer, newLength);
        buffer = newBuffer;
        return newBuffer;
    }

    /**
     * Records how many chars of buffer a caller filled; caches are not cleared here.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public char[] getChars() {
        char[] cachedArray = cachedChars;
        if (cachedArray == null) {
            cachedArray = toCharArray();
            cachedChars = cachedArray;
        }
        return cachedArray;
    }

    public int length() {
        if (segmentStart >= 0) {
            return segmentLength;
        } else {
            char[] cachedArray = cachedChars;
            if (cachedArray != null) {
                return cachedArray.length;
            } else {
                String currentString = cachedString;
                return currentString != null ? currentString.length() : segmentsLength + count;
            }
        }
    }

    /**
     * Performs the same chunk step as addSegment, but passes the new chunk total to checkCapacity
     * and returns the fresh empty buffer.
     */
    public char[] nextBuffer() {
        ArrayList<char[]> list = segments;
        if (list == null) {
            list = new ArrayList<>();
            segments = list;
        }

        char[] currentBuffer = buffer;
        segmented = true;
        list.add(currentBuffer);
        segmentsLength += currentBuffer.length;
        int oldLength = currentBuffer.length;
        count = 0;
        checkCapacity(segmentsLength);
        int oldLength1 = oldLength;

        int newLength;
        newLength = oldLength1 + (oldLength1 >> 1);
        if (newLength < 500) {
            newLength = 500;
        } else if (newLength > 65536) {
            newLength = 65536;
        }

        char[] newBuffer = newCharArray(newLength);
        buffer = newBuffer;
        return newBuffer;
    }

    /**
     * Copies the borrowed range to index 0 of owned storage with room for setExtra more chars. A
     * 40-char range with setExtra 10 needs 50, so a missing or smaller buffer is replaced through
     * allocate.
     */
    public final void relocate(int setExtra) {
        int beforeLen = segmentLength;
        segmentLength = 0;
        char[] beforeSeg = segment;
        segment = null;
        int segOffset = segmentStart;
        segmentStart = -1;

        int newLen = beforeLen + setExtra;
        char[] newBuff = buffer;
        if (newBuff == null || newLen > newBuff.length) {
            newBuff = allocate(newLen);
            buffer = newBuff;
        }

        if (beforeLen > 0) {
            System.arraycopy(beforeSeg, segOffset, newBuff, 0, beforeLen);
        }
        segmentsLength = 0;
        count = beforeLen;
    }

    /**
     * A borrowed range is copied in first, so the shared array is never written. With a 500-char
     * buffer holding 450, appending 1200 copies 50, then 750 into a new buffer, then 400 into a
     * 1125-char one, leaving segmentsLength 1250 and count 400.
     */
    public void append(char[] arr, int offset, int len) {
        if (segmentStart >= 0) {
            relocate(len);
        }

        cachedString = null;
        cachedChars = null;
        char[] buff = buffer;
        int capacity = buff.length - count;
        if (capacity >= len) {
            System.arraycopy(arr, offset, buff, count, len);
            count += len;
        } else {
            ensureCapacity(len);

            if (capacity > 0) {
                System.arraycopy(arr, offset, buff, count, capacity);
                offset += capacity;
                len -= capacity;
            }

            do {
                this.addSegment();
                int toCopy = Math.min(buffer.length, len);
                System.arraycopy(arr, offset, buffer, 0, toCopy);
                count += toCopy;
                offset += toCopy;
                len -= toCopy;
            } while (len > 0);

        }
    }

    /**
     * Parses the text as an int through NumberParsing; with the flag set, the first char is
     * skipped and the result negated. Reads only the borrowed range or the first count chars of
     * buffer, never the chunks.
     */
    public int computeHash(boolean isAdvancedFallback) {
        if (segmentStart >= 0) {
            char[] currentSegment = segment;
            if (currentSegment != null) {
                int len = segmentLength;
                if (isAdvancedFallback) {
                    return -NumberParsing.parseInt(currentSegment, segmentStart + 1, len - 1);
                } else {
                    return NumberParsing.parseInt(currentSegment, segmentStart, len);
                }
            }
        }

        char[] currentBuffer = buffer;
        if (isAdvancedFallback) {
            return -NumberParsing.parseInt(currentBuffer, 1, count - 1);
        } else {
            return NumberParsing.parseInt(currentBuffer, 0, count);
        }
    }

    /**
     * Owned content always starts at index 0.
     */
    public int getSegmentStart() {
        return segmentStart >= 0 ? segmentStart : 0;
    }

    /**
     * When a pool exists, gives the buffer back and nulls the field so it is not returned twice;
     * reuseBuffer, set and getBuffer allocate again.
     */
    public void recycle() {
        segmentStart = -1;
        count = 0;
        segmentLength = 0;
        segment = null;
        cachedChars = null;
        if (segmented) {
            this.clearSegments();
        }

        BufferPool3 poolRef = owner;
        if (poolRef != null) {
            char[] cmdChars = buffer;
            if (cmdChars != null) {
                buffer = null;
                poolRef.releaseChars(2, cmdChars);
            }
        }

    }

    /**
     * Without a pool the size is raised to at least 500, so allocate(0) yields 500 chars.
     */
    public final char[] allocate(int size) {
        char[] result;
        BufferPool3 poolRef = owner;
        if (poolRef != null) {
            result = poolRef.takeCharsAtLeast(2, size);
        } else {
            int actualSize = Math.max(size, 500);
            result = new char[actualSize];
        }
        return result;
    }

    public final char[] newCharArray(int size) {
        return new char[size];
    }

    /**
     * A sum that overflows int turns negative and is replaced by Integer.MAX_VALUE, so the check
     * still sees a huge total.
     */
    public final void ensureCapacity(int additionalLength) {
        int minRequiredCapacity = segmentsLength + count + additionalLength;
        if (minRequiredCapacity < 0) {
            minRequiredCapacity = Integer.MAX_VALUE;
        }
        this.checkCapacity(minRequiredCapacity);
    }

    /**
     * Copies the range, so later changes to sourceArray do not affect this buffer, unlike
     * shareSegment.
     */
    public void set(char[] sourceArray, int offset, int length) {
        segment = null;
        segmentStart = -1;
        segmentLength = 0;
        cachedString = null;
        cachedChars = null;

        if (segmented) {
            this.clearSegments();
        } else if (buffer == null) {
            buffer = this.allocate(length);
        }

        count = segmentsLength = 0;
        this.append(sourceArray, offset, length);
    }

    /**
     * Keeps a reference without copying, so changes to that range show through until append or
     * getBuffer copies it into owned storage.
     */
    public void shareSegment(char[] sourceArray, int offset, int length) {
        cachedString = null;
        cachedChars = null;
        segment = sourceArray;
        segmentStart = offset;
        segmentLength = length;

        if (segmented) {
            this.clearSegments();
        }

    }

    /**
     * The string alone becomes the content; owned storage is emptied, so length and contents
     * report the string.
     */
    public void setString(String value) {
        segment = null;
        segmentStart = -1;
        segmentLength = 0;
        checkCapacity(value.length());
        cachedString = value;
        cachedChars = null;
        if (segmented) {
            this.clearSegments();
        }
        count = 0;
    }

    /**
     * A borrowed range is copied in with room for one more char, a missing buffer is allocated,
     * and a full one is pushed to segments.
     */
    public char[] getBuffer() {
        if (segmentStart >= 0) {
            relocate(1);
        } else {
            char[] currentBuffer = buffer;
            if (currentBuffer == null) {
                buffer = this.allocate(0);
            } else if (count >= currentBuffer.length) {
                addSegment();
            }
        }
        return buffer;
    }

    /**
     * Returns a new array, or the shared EMPTY for no content; chunks are copied in order, then
     * the first count chars of buffer.
     */
    public final char[] toCharArray() {
        String currentString = cachedString;
        if (currentString != null) {
            return currentString.toCharArray();
        }
        if (segmentStart >= 0) {
            int len = segmentLength;
            if (len < 1) {
                return EMPTY;
            }
            checkCapacity(len);
            int offset = segmentStart;
            char[] source = segment;
            if (offset == 0) {
                return Arrays.copyOf(source, len);
            }
            return Arrays.copyOfRange(source, offset, offset + len);
        }

        int totalLen = length();
        if (totalLen < 1) {
            return EMPTY;
        }
        checkCapacity(totalLen);
        char[] result = newCharArray(totalLen);
        int outputOffset = 0;
        ArrayList<char[]> list = segments;
        int maxCount;
        if (list != null) {
            maxCount = list.size();

            for (int i = 0; i < maxCount; i++) {
                char[] chunk = segments.get(i);
                int chunkLen = chunk.length;
                System.arraycopy(chunk, 0, result, outputOffset, chunkLen);
                outputOffset += chunkLen;
            }
        }
        System.arraycopy(buffer, 0, result, outputOffset, count);
        return result;
    }

    /**
     * Follows the same skip-and-negate rule as computeHash; a null segment falls back to buffer.
     */
    public long computeHash64(boolean isAdvancedFallback) {
        char[] currentSegment;
        if (segmentStart >= 0 && (currentSegment = segment) != null) {
            int len = segmentLength;
            return isAdvancedFallback ? -NumberParsing.parseLong(currentSegment, segmentStart + 1, len - 1) : NumberParsing.parseLong(currentSegment, segmentStart, len);
        } else {
            return isAdvancedFallback ? -NumberParsing.parseLong(buffer, 1, count - 1) : NumberParsing.parseLong(buffer, 0, count);
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Takes the first length chars of buffer as the new end; when chunks exist it defers to
     * contents to join them.
     */
    public String truncateToString(int length) {
        count = length;

        if (segmentsLength > 0) {
            return contents();
        } else {
            checkCapacity(length);
            String result;
            if (length == 0) {
                result = "";
            } else {
                result = new String(buffer, 0, length);
            }

            cachedString = result;
            return result;
        }
    }

    @Override
    public String toString() {
        try {
            if (false) {
                throw (IOException) null;
            }
            return contents();
        } catch (IOException e) {
            return "TextBuffer: Exception when reading contents";
        }
    }

    /**
     * May return internal storage: the whole borrowed array, whose text starts at getSegmentStart,
     * or the unsegmented buffer, valid only up to count, so reads must be bounded by length().
     */
    public char[] asCharArray() {
        if (segmentStart >= 0) {
            return segment;
        }
        char[] currentChars = cachedChars;
        if (currentChars != null) {
            return currentChars;
        }
        String currentString = cachedString;
        if (currentString != null) {
            return (cachedChars = currentString.toCharArray());
        }
        if (!segmented) {
            char[] currentBuffer = buffer;
            return currentBuffer != null ? currentBuffer : EMPTY;
        }
        return getChars();
    }

    public void checkCapacity(int i) {
        throw null;
    }

    public static final char[] EMPTY = new char[0];
}
