/*
 * Builds a list of z41 keys lazily from the key list in the source's config and answers membership
 * queries against it. The list is built on the first getKeys call and reused after that. contains2
 * converts a hex string the same way and checks it with the list's contains.
 */
package unnamed;

import com.google.protobuf.goto_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class KeyStore2 {
  public final InitState source;
  public final kotlin.Lazy keys;

  public KeyStore2(InitState source) {
    this.source = source;
    keys = LazyFactory.createLazy(() -> loadKeys(this));
  }

  public static List<z41> loadKeys(KeyStore2 self) {
    Iterable<goto_> source = self.source.getConfig().getKeysList();
    // Sized through CollectionSizes.capacityFor with 10 as its second argument, so the list is
    // presized before copying.
    Collection target = (Collection)(new ArrayList(CollectionSizes.capacityFor(source, 10)));
    Iterator iterator = source.iterator();

    while(iterator.hasNext()) {
      goto_ item = (goto_)iterator.next();
      byte[] bytes = item.finally__2();
      // Each key gets its own copy of the bytes, so later changes to the array returned by
      // finally__2 do not reach stored keys.
      byte[] data = Arrays.copyOf(bytes, bytes.length);
      target.add(z41.extends__2(data));
    }

    return (List)target;
  }

  public final List<z41> getKeys() {
    return (List)keys.getValue();
  }

  public final boolean contains2(String hexKey) {
    // The hex text is encoded with VersionUtils.encode and wrapped by z41.case__3; a match depends
    // on how z41 defines equals.
    z41 candidate = z41.case__3(VersionUtils.encode(hexKey));
    return getKeys().contains(candidate);
  }
}
