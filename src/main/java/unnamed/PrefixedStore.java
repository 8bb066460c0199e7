/*
 * Stores one string per prefix and suffix pair in the shared store, keyed by their concatenation.
 * On load it returns the string only when its hashCode matches the record's.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Cache that keeps values in the shared store under a prefixed key.
 */
public final class PrefixedStore implements CacheSaver {

  public final String prefix;
  public final String suffix;

  public PrefixedStore(final String name, final String id) {
    prefix = name;
    suffix = id;
  }

  /** {@inheritDoc} */
  @Override
  public Object load(CacheRecord metadata, Continuation<? super String> continuation) {
    final String item = SharedStore.INSTANCE.get(prefix + suffix);
    if (item == null) {
      return null;
    }
    // A value whose hash differs from the record's loads as null, just like a missing one.
    if (item.hashCode() != metadata.getHashCode()) {
      return null;
    }
    return item;
  }

  /** {@inheritDoc} */
  @Override
  public boolean save(final CacheRecord metadata, final String data) {
      SharedStore.INSTANCE.put(prefix + suffix, data);
    return false;
  }

  @Override
  public void clear() {
    CacheSaver.super.clear();
    final String[] keys = SharedStore.INSTANCE.keys();
    if (keys != null) {
      for (final String key : keys) {
        // Matches on the prefix alone, so clearing one store also removes the keys of other stores
        // with the same prefix, for example suffixes 1 and 2 under the prefix img.
        if (JvmStringsKt.startsWithDefault(key, prefix, false, 2, null)) {
          SharedStore.INSTANCE.remove(key);
        }
      }
    }
  }
}
