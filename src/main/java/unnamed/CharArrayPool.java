/*
 * Keeps a thread-safe stack of reusable char arrays whose total length is capped by
 * PoolSizeConfig.getPoolSize(). recycle pushes an array, and obtain pops the most recently
 * recycled one or allocates a new array when the pool is empty.
 */
package unnamed;

import java.util.ArrayDeque;

public class CharArrayPool {
    public int pooledBytes;
    public final ArrayDeque<char[]> pool = new ArrayDeque<>();

    public final void recycle(char[] cs) {
        cs.getClass();
        synchronized (this) {
            // An array that would bring the total to the limit or beyond it is not pooled and is
            // simply dropped.
            if (this.pooledBytes + cs.length < PoolSizeConfig.getPoolSize()) {
                this.pooledBytes += cs.length;
                this.pool.addLast(cs);
            }
        }
    }

    public final char[] obtain(int size) {
        char[] array;
        synchronized (this) {
            // A pooled array is returned whatever its length, so it may differ from the requested
            // size.
            array = this.pool.pollLast();
            if (array != null) {
                this.pooledBytes -= array.length;
            } else {
                array = null;
            }
        }
        if (array == null) {
            return new char[size];
        }
        return array;
    }
}
