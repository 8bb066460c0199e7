/*
 * Shares one entry per string key, with the entry's state used as a reference count. acquire
 * creates the entry through createEntry with a count of 1, or adds one to an existing count.
 * release subtracts one and drops the key once the count reaches zero. Both run inside
 * ConcurrentHashMap.compute, so the update for each key is atomic.
 */
package unnamed;

import android.util.Log;

import core.kit.CoreApp;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public abstract class RefCountedCache<T extends NamedStateHolder, P> {

	public final ConcurrentHashMap<String, T> entries;

	public abstract T createEntry(String key, P payload);

	public RefCountedCache() {
		super();
		this.entries = new ConcurrentHashMap<>();
	}

	public final T acquire(String key, P payload) {

		// A null key throws NullPointerException here, before the map is touched.
		key.getClass();

		BiFunction<String, T, T> acquireEntry = (k, expr) -> {
			T entry;
			if (expr != null) {

				expr.setState(expr.getState() + 1);

				entry = expr;
			} else {

				T e = createEntry(k, payload);
				e.setState(1);

				entry = e;
			}
			return entry;
		};

		T result = entries.compute(key, (k, entry) -> acquireEntry.apply(k, entry));

		if (result != null) {
			return result;
		} else {
			Failures.fail("Obtained none for key: " + key);
			return null;
		}
	}

	public final T release(T entry) {

		entry.getClass();

		BiFunction<String, T, T> releaseEntry = (k, expr) -> {
			T entryToRemove = null;

			// A different instance held under this name is kept unchanged and its count is not
			// touched.
			if (entry != expr) {
				if (CoreApp.Companion.getInstance().getBridge().isAvailable()) {
					Log.w("RefCountedCache", "release: <" + k + "> Released an instance which is not the occupied one");
					entryToRemove = expr;
				} else {
					entryToRemove = expr;
				}
			} else {

				expr.setState(expr.getState() - 1);

				if (expr.getState() > 0) {
					entryToRemove = expr;
				} else {
					// Returning null from compute removes the key, so a count going from 1 to 0
					// drops the entry.
					entryToRemove = null;
				}
			}
			return entryToRemove;
		};

		return entries.compute(entry.getName(), (k, expr) -> releaseEntry.apply(k, expr));
	}
	
}
