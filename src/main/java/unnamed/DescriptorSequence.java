/*
 * Presents a ParameterizedElement as an Iterable whose iterator method starts a fresh
 * DescriptorIterator on each call, so the sequence can be walked more than once.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class DescriptorSequence {
   public static final Iterable<ParameterizedElement> descriptorSequence(final ParameterizedElement descriptor) {
      final class DescriptorIterable implements Iterable<ParameterizedElement>, KMappedMarker {
         @Override
         public Iterator<ParameterizedElement> iterator() {
            return new DescriptorIterator(descriptor);
         }
      }
      return new DescriptorIterable();
   }
}
