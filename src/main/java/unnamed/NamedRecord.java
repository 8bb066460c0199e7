/*
 * Immutable record of a flag, a timestamp and a name. The name's length is computed once in the
 * constructor and then returned by getLength.
 */
package unnamed;

public class NamedRecord implements NamedEntry {

    public final boolean flag;
    public final long timestamp;
    public final String name;
    public final int length;

    public NamedRecord(boolean flag, long timestamp, String name) {
        this.flag = flag;
        this.timestamp = timestamp;
        // A null name throws NullPointerException here, before any field after flag and timestamp
        // is set.
        this.length = name.length();
        this.name = name;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getName() {
        return this.name;
    }

    public int getLength() {
        return this.length;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
