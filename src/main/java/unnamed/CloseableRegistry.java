/*
 * Collects AutoCloseable objects under string keys so they can all be closed in one call. register
 * and get use the keyed map under lock. close sets the volatile closed flag first, then closes
 * every map value and every set entry under the same lock. Once closed reads true, register closes
 * a new object at once instead of storing it.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 用于注册一堆 {@link AutoCloseable} 然后在一个函数调用中关闭
 */
public final class CloseableRegistry {
	
	//线程锁
    public final Object lock = new Object();

    public final Map<String, AutoCloseable> closeableMap = new LinkedHashMap<>();
	
    public final Set<AutoCloseable> closeableSet = new LinkedHashSet<>();
	
	//标识是否已关闭
    public volatile boolean closed;

	
	/**
     * 将 Closeable 实体和对应的标识一同存入集合
     */
	public final void register(String key, AutoCloseable closeable){
		// After close the registry stores nothing more, so the object is closed right away rather
		// than being left open.
		if (closed) {
			closeQuietly(closeable);
			return;
		}
		AutoCloseable olde;
		synchronized (lock){
			// put returns the object that was stored under the same key before, or null for a new
			// key.
			olde = closeableMap.put(key,closeable);
		}
		// A replaced object is closed outside the lock. A null from a new key is skipped by
		// closeQuietly.
		closeQuietly(olde);
	}

    /**
	* 通过输入标识从 {@code Closeableables} 查询返回对应流实体
	*/
    @SuppressWarnings("unchecked")
    public final <T extends AutoCloseable> T get(String key) {
		synchronized (lock){
			// This is an unchecked cast, so a wrong T shows up as a ClassCastException where the
			// caller assigns the result. A missing key gives null.
			return (T) closeableMap.get(key);
		}
    }
	
	/**
     * 遍历 {@code Closeableables} 集合中的实体逐一安全关闭
     */
	public final void close() {
        // Once the flag is set, later calls return at once.
        if (closed) {
            return;
        }
        closed = true;
        synchronized(lock) {
            Iterator<AutoCloseable> entries = closeableMap.values().iterator();
            while (entries.hasNext()) {
                closeQuietly(entries.next());
            }
			for (AutoCloseable closeable : closeableSet) {
				closeQuietly(closeable);
			}
            // Only the set is emptied. The map keeps its entries, so get still returns them after
            // close.
            closeableSet.clear();
        }
	}
	
	 /**
	  * A null argument is ignored. Any exception from close is handed to ExceptionUtils.rethrow
	  * instead of being swallowed here.
	  */
	 public final void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                ExceptionUtils.rethrow(e);
            }
        }
	}

}
