/*
 * A DataBlock with a set length but no content: it reports itself unavailable, ignores skips, and
 * every read returns 0 without filling buffers.
 */
package unnamed;

public class NullSource extends DataBlock {
    public NullSource(long length) {
        this.length = length;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void skip(int count) {
    }

    @Override
    public int readByte() {
        return 0;
    }

    @Override
    public int read(byte[] buf) {
        return 0;
    }
}
