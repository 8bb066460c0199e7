/*
 * Wraps raw encoded bytes so an item can be iterated: constructed encodings yield their decoded
 * parts, primitive ones yield only the item itself.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public abstract class EncodedItem<T> extends ValueHolder5<T> implements Iterable<ValueHolder5> {
  public byte[] data;

  public EncodedItem(Asn1Tag<?> asn1Type, byte[] data) {
    super(asn1Type);
    this.data = data;
  }

  @Override
  public Iterator<ValueHolder5> iterator() {
    // Constructed content is parsed as a SEQUENCE, and the iterator walks its elements.
    if (key.getEncoding() == State2.CONSTRUCTED) {
      Asn1Tag<Collection2> asn1Type = Asn1Tag.SEQUENCE;
      return asn1Type.decoderFor(new Factory5()).decode(asn1Type, data).iterator();
    } else {
      return Collections.<ValueHolder5>singletonList(this).iterator();
    }
  }
}
