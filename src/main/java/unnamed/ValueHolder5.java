/*
 * Base for a value keyed by an Asn1Tag. Subclasses supply value(), and the text form, equality and
 * hashing are built from that value and the key.
 */
package unnamed;

public abstract class ValueHolder5<T> {
   public Asn1Tag key;
   
   public ValueHolder5(Asn1Tag key) { this.key = key; }
   
   public abstract T value();
   
   public String valueText() { return this.value() != null ? this.value().toString() : null; }
   
   @Override
   public String toString() { return new StringBuilder(this.getClass().getSimpleName()).append("[").append(this.valueText()).append("]").toString(); }
   
   public Asn1Tag getKey() { return this.key; }
   
   @Override
   public int hashCode() { return this.key.getTagNumber(); }
   
   @Override
   public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj == null || this.getClass() != obj.getClass()) return false;
      
      ValueHolder5 that = (ValueHolder5)obj;
      // Keys are compared by reference, so two distinct but equal Asn1Tag objects make the holders
      // unequal.
      if (this.key != that.key) return false;
      
      // Two holders whose values are both null count as equal.
      if (this.value() != null) return this.value().equals(that.value());
      return that.value() == null;
   }
}
