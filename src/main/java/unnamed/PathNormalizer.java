/*
 * Normalizes a path held in the inherited buffer and splits it into ranges. Each range becomes a
 * string only on demand. onReady runs its steps in a fixed order, each reading the position and
 * limit that the previous step left. prepare clears every result so the instance can scan new
 * input.
 */
package unnamed;

import java.io.Serializable;

public class PathNormalizer extends CharScanner implements PathSource {

    public OffsetLengthList ranges;
    public Segment extension;
    public Segment lastSegment;
    public Segment wholePath;
    public Segment result;

    public static char[] getBuffer(PathNormalizer pathNormalizer) {
        return pathNormalizer.buffer;
    }

    public class OffsetLengthList implements Serializable {
        public int size;
        public String[] names;
        public int[] data;

        public OffsetLengthList() {
            data = new int[16];
        }

        public void clear() {
            names = null;
            size = 0;
        }

        public void addRange(int o, int l) {
            // Each entry takes two ints, offset then length; a full array doubles, e.g. from 16 to
            // 32 once eight ranges are stored.
            if (size + 1 > data.length) {
                grow(size << 1);
            }
            data[size++] = o;
            data[size++] = l;
        }


        public final void grow(int newSize) {
            int[] dwl = new int[newSize];
            System.arraycopy(data, 0, dwl, 0, size);
            data = dwl;
        }
    }

    public class Segment implements Serializable {
        public int len;
        public int off;
        public String value;

        public void reset() {
            value = null;
            len = 0;
        }

        @Override
        public String toString() {
            // Built from the outer buffer on the first call and then cached; reset clears the
            // cache, and an empty segment with no cached value yields null.
            if (value == null && len > 0) {
                value = new String(getBuffer(PathNormalizer.this), off, len);
            }
            return value;
        }
    }

    public PathNormalizer() {
        this.ranges = new OffsetLengthList();
        this.extension = new Segment();
        this.lastSegment = new Segment();
        this.wholePath = new Segment();
        this.result = new Segment();
    }

    public PathNormalizer(String input) {
        this();
        setInput(input);
    }


    // Scans back to the last '/', skipping ';' markers, and records the trailing name.
    private void trimSuffix() {
        // Counts characters back from the end to the nearest '/', and a ';' restarts the count.
        // For "a/b;c" the name is "b" at offset 2, with position 2 and limit 1. Without a '/', the
        // name starts at position.
        int p = limit;
        int count = 0;
        while (true) {
            if (p <= position) {
                p = position;
                limit = count;
                break;
            }
            char c = buffer[p - 1];
            if (c == ';') {
                p -= buffer[p - 2] == '/' ? 2 : 1;
                count = 0;
            } else if (c != '/') {
                count++;
                p--;
            } else {
                position = p;
                limit = count;
                break;
            }
        }
        result.len = limit;
        result.off = p;
    }

    private void recordWholePath() {
        if (limit > 0) {
            wholePath.len = limit;
            wholePath.off = 0;
        }
    }

    // Collapses repeated '/' and resolves "." and ".." segments in place.
    public final void normalizeDots() {
        // For "a/b/../c", characters are copied down to index limit. At the '..' followed by '/',
        // limit steps back past "b/" to 2 and read skips the dots and slash, so 'c' lands at 2,
        // giving "a/c". A "./" or a lone trailing '.' is dropped, and a '..' with fewer than two
        // characters before it empties the path.
        int end = limit + position, read = position;
        limit = 0;
        position = 0;
        for (; read < end; read++) {
            int write = limit++;
            buffer[write] = buffer[read];
            if (buffer[read] == '/') {
                if (write > 0 && buffer[write - 1] == '/') {
                    limit = write;
                }
            } else if (buffer[read] == '.' && (write <= 0 || buffer[write - 1] == '/')) {
                if (read + 2 <= end) {
                    if (buffer[read + 1] == '/') {
                        limit = write;
                        ++read;
                    } else {
                        ++write;
                    }
                    if (buffer[read] == '.' && buffer[read + 1] == '.') {
                        if (read + 2 >= end || buffer[read + 2] == '/') {
                            if (write - 2 > 0) {
                                limit = write - 2;
                                while (limit > 0 && buffer[limit - 1] != '/') {
                                    --limit;
                                }
                                read += 2;
                                continue;
                            } else {
                                limit = position = 0;
                                return;
                            }
                        }
                    }
                } else {
                    limit = write;
                }
            }
        }
    }

    public String getPath() {
        return wholePath.toString();
    }

    @Override
    public void onReady() {
        // normalizeDots moves the path to index 0 and sets limit to its length, which the next two
        // steps rely on. trimSuffix then narrows position and limit to the name that findExtension
        // searches.
        normalizeDots();
        recordWholePath();
        collectSegments();
        trimSuffix();
        findExtension();
    }

    public final void collectSegments() {
        // Walks backwards, adding the range after each '/', so ranges run last segment first and
        // text before the first '/' is never added. lastSegment becomes the prefix through the
        // last '/', or the whole path when it ends in '/'. For "a/bc", range (2,2) is added and
        // lastSegment covers "a/".
        int len = 1, p = limit - 1;
        if (limit > 0) {
            if (buffer[p] == '/') {
                //trailing '/' found, last segment will be the whole path
                lastSegment.len = limit;
                lastSegment.off = 0;
                --p;
            }
            for (; p >= position; --p) {
                if (buffer[p] == '/') {
                    if (lastSegment.len == 0) {
                        lastSegment.len = p + 1;
                        lastSegment.off = 0;
                    }
                    ranges.addRange(p + 1, len - 1);
                    len = 0;
                }
                len++;
            }
        }
    }

    @Override
    public void prepare() {
        ranges.clear();
        extension.reset();
        lastSegment.reset();
        result.reset();
        wholePath.reset();
        position = 0;
    }

    // Locates the file extension after the last '.'.
    public final void findExtension() {
        // For "dir/name.txt" the name starts at 4 and the dot is at 8, so extension gets offset 9
        // and length 3, and limit becomes 8. Without a dot, nothing changes.
        int p = position + limit, len = 0;
        while (--p >= position) {
            if (buffer[p] == '.') {
                extension.off = p + 1;
                extension.len = len;
                limit = p;
                break;
            }
            len++;
        }
    }

    @Override
    public String toString() {
        return getPath();
    }
}
