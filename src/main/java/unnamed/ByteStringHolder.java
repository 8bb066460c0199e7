/*
 * Holds raw bytes that are read from, and written back as, a one-element sequence. wrap passes
 * existing holders through, parses other non-null objects as a sequence, and maps null to null;
 * getSource rebuilds the single-element composite from data.
 */
package unnamed;

public class ByteStringHolder extends EncodableKey {
   public byte[] data;

   @Deprecated
   public ByteStringHolder(Sequence d) {
      super();
      // Only element 0 of the sequence is read, and it must be an octet string.
      byte[] bytes = OctetString.getInstance(d.getObjectAt(0)).getOctets();
      data = ByteArrays.copyOf(bytes);
   }

   public static ByteStringHolder wrap(Object d) {
      return (d instanceof ByteStringHolder) ? (ByteStringHolder) d :
              ((d != null) ? new ByteStringHolder(Sequence.getInstance(d)) : null);
   }

   public byte[] toByteArray() {
      return ByteArrays.copyOf(data);
   }

   @Override
   public Asn1Primitive getSource() {
      ElementList ve = new ElementList();
      ve.add(new ByteArrayValue2(data));
      return new CompositeElement(ve);
   }

   /**
    * Keeps the caller's array itself, unlike the sequence constructor, so later changes to that
    * array show through data.
    */
   public ByteStringHolder(byte[] data) {
      super();
      this.data = data;
   }
}
