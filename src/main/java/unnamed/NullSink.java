/*
 * A ByteSink that keeps nothing: never full, always size 0, write accepts zero bytes, setLimit
 * ignored.
 */
package unnamed;

public class NullSink extends ByteSink {
	public NullSink(long limit) {
		this.limit = limit;
	}

	@Override public boolean isFull() {
		return false;
	}

	@Override public void setLimit(int limit) {
	}

	@Override public int getSize() {
		return 0;
	}

	@Override public int write(final byte[] buffer) {
		return 0;
	}
}
