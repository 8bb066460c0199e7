/*
 * ProtoWriter that also exposes getCount and reset.
 */
package unnamed;

public interface Countable extends ProtoWriter {
    int getCount();

    void reset();
}
