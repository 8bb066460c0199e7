/*
 * Caches immutable lists of TimedLabel items keyed by namespace, packet type and section, and
 * counts stores and hits both per instance and across all instances. put copies the caller's list
 * into an unmodifiable snapshot under a CacheKey, and get rebuilds the same key and casts the
 * stored list back to the caller's element type. The packet type in each key comes from
 * PacketTypeInfo for the given class, so two classes with the same type share entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;

public class ComponentListCache {
  public final AtomicLong hitCount;
  public final AtomicLong putCount;

  /**
   * Shared by every instance, so each total adds up the matching per-instance counters.
   */
  public static final AtomicLong globalHitCount = new AtomicLong();
  public static final AtomicLong globalPutCount = new AtomicLong();

  public ComponentListCache() {
    hitCount = new AtomicLong();
    putCount = new AtomicLong();
  }

  public final ConcurrentMap<CacheKey, List<? extends TimedLabel>> entries = new ConcurrentHashMap<>();

  public <I extends TimedLabel> void put(String namespace, Class<I> registry, String section, List<I> list) {
    if (!isNullOrEmpty(section)) {
      return;
    }
    CacheKey key = new CacheKey(namespace, getRegistry(registry), section);
    // Copying before wrapping means later changes to the caller's list never reach the cached
    // snapshot.
    List<I> cached = Collections.unmodifiableList(new ArrayList<I>(list));
    entries.put(key, cached);
    this.putCount.incrementAndGet();
    globalPutCount.incrementAndGet();
  }

  @SuppressWarnings("unchecked")
  public <I extends TimedLabel> List<I> get(String namespace, Class<I> registry, String section) {
    if (!isNullOrEmpty(section)) {
      return null;
    }
    List<? extends TimedLabel> result = entries.get(new CacheKey(namespace, getRegistry(registry), section));
    // A miss returns null and leaves both hit counters unchanged.
    if (result != null) {
      this.hitCount.incrementAndGet();
      globalHitCount.incrementAndGet();
    }
    return (List<I>) result;
  }

  public void clear() {
    entries.clear();
  }

  public static <F extends Packet> PacketType getRegistry(Class<F> cls) {
    return PacketTypeInfo.of(cls).getType();
  }

  public static boolean isNullOrEmpty(String value) {
    return value == null || value.isEmpty();
  }

  public static final class CacheKey {
    public final String namespace;
    public final PacketType type;
    public final String tag;

    public CacheKey(String namespace, PacketType type, String tag) {
      // Lowercasing makes "Foo" and "foo" one key, and a null namespace or tag becomes an empty
      // string, so equals and hashCode never meet null in these two fields.
      this.namespace = namespace != null ? namespace.toLowerCase() : "";
      this.type = type;
      this.tag = tag != null ? tag : "";
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof CacheKey)) {
        return false;
      }
      CacheKey c = (CacheKey) obj;
      // Compares the same three values that hashCode combines, so equal keys always land in the
      // same bucket.
      return namespace.equals(c.namespace)
          && type == c.type
          && tag.equals(c.tag);
    }

    @Override
    public int hashCode() {
      return Objects.hash(namespace, type, tag);
    }
  }
}
