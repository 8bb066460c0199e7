/*
 * BaseStub subclass in which every method, whatever its arguments, ends with throw null, which
 * raises a NullPointerException. None of them returns a value or changes any state. A caller that
 * reaches any of these methods, including init, start, flush or close, gets that exception instead
 * of a result. Subclasses that need real behavior must override each method they call.
 */
package unnamed;

import java.util.Date;

public class UnimplementedStub extends BaseStub {
    public boolean isAvailable() {
        throw null;
    }

    public void setLabel(String label) {
        throw null;
    }

    public void setKey(String key) {
        throw null;
    }

    public void clear() {
        throw null;
    }

    public void remove(String key) {
        throw null;
    }

    /**
     * Like the other array- and object-returning methods here, it never produces a value. The
     * arguments are not read before the exception.
     */
    public ListEntry[] listEntries(String base, String pattern) {
        throw null;
    }

    public UidHolder getUidHolder(int index) {
        throw null;
    }

    public NamedEntry3[] getEntries() {
        throw null;
    }

    public TransferStats getStats(String key) {
        throw null;
    }

    public boolean hasKey(String key) {
        throw null;
    }

    public void record(String key, MessageFlags flags, Date date, ZoneInfo zoneInfo) {
        throw null;
    }

    public IndexResult buildIndex(String key, String[] items) {
        throw null;
    }

    public BytesParser openPart(int n, String separator) {
        throw null;
    }

    public void update(int index, MessageFlags flags, boolean isSet) {
        throw null;
    }

    public BytesParser getPart(int n, String separator) {
        throw null;
    }

    public BytesParser createPart(int n, String separator, int i, int i2, ByteSlice byteSlice) {
        throw null;
    }

    public void reset() {
        throw null;
    }

    public BodyPart[] getBodyParts(int n, String separator) {
        throw null;
    }

    public boolean contains(String key) {
        throw null;
    }

    public BytesParser replacePart(int n, String separator, int i, int i2, ByteSlice byteSlice) {
        throw null;
    }

    public ParseNode getNode(int n) {
        throw null;
    }

    public MessageFlags getFlags(int n) {
        throw null;
    }

    public StreamSource2 openStream(int n, String separator) {
        throw null;
    }

    public void flush() {
        throw null;
    }

    public TransferStats lookup(String query, ByteRange range) {
        throw null;
    }

    public void setTimeout(long timeout) {
        throw null;
    }

    public void close() {
        throw null;
    }

    public void init() {
        throw null;
    }

    public TransferStats resolve(String query, ByteRange range) {
        throw null;
    }

    public void setSizes(long[] sizes) {
        throw null;
    }

    public void start() {
        throw null;
    }

    public BodyPart[] getBodyPartsForSets(MessageSet[] sets, String separator) {
        throw null;
    }
}
