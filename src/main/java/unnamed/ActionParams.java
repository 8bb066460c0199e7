/*
 * Holds a key, a count and an optional extra sequence, and converts them to and from a
 * three-element composite. The sequence constructor reads positions 0, 1 and 2, and getValue
 * writes them back in the same order.
 */
package unnamed;

public class ActionParams extends EncodableKey {
   public final ObjectId key;
   public final int count;
   public final OptionalParamSequence extra;

   public ActionParams(int count, OptionalParamSequence extra) {
      super();
      // The two-argument constructor always uses ObjectId.DEFAULT as the key.
      this.key = ObjectId.DEFAULT;
      this.count = count;
      this.extra = extra;
   }

   public ActionParams(Sequence seq) {
      this.key = ObjectId.getInstance(seq.getObjectAt(0));
      // The count is stored as an ObjectId and read back with intValue, which is the reverse of
      // ObjectId.fromInt in getValue.
      this.count = ObjectId.getInstance(seq.getObjectAt(1)).intValue();
      this.extra = OptionalParamSequence.fromObject(seq.getObjectAt(2));
   }

   public static ActionParams from(Object value) {
      if (value instanceof ActionParams) {
         return (ActionParams)value;
      } else {
         // Null input returns null, and an existing instance is returned as is. Any other value is
         // wrapped with Sequence.of and read at indices 0 to 2.
         return value != null ? new ActionParams(Sequence.of(value)) : null;
      }
   }

   @Override
   public Asn1Primitive getValue() {
      Vector vec = new Vector();
      vec.add(this.key);
      vec.add(ObjectId.fromInt(this.count));
      vec.add(this.extra);
      return new CompositeElement(vec);
   }

   public OptionalParamSequence getExtra() {
      return this.extra;
   }

   public int getCount() {
      return this.count;
   }
}
