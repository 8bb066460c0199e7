/*
 * Read-only list view over an enum array, with the array length as its size. contains and indexOf
 * look an element up by its ordinal through nn.b and accept it only when the very same instance
 * comes back, so each constant is expected at its ordinal's position. Serialization goes through a
 * bs2 proxy from writeReplace, and direct deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumValuesList<T extends Enum<T>> extends o2<T> implements yr2<T>, RandomAccess, Serializable {
   public final T[] values;

   public EnumValuesList(T[] values) {
      super();
      values.getClass();
      this.values = values;
   }

   private final Object writeReplace() {
      return new bs2<>(this.values);
   }

   @Override
   public int new__3() {
      return this.values.length;
   }

   @Override
   public final boolean contains(Object element) {
      if(!(element instanceof Enum)) {
         return false;
      }
      return this.containsEnum((T)(Enum)element);
   }

   public boolean containsEnum(T element) {
      element.getClass();
      Object found = nn.b(this.values, element.ordinal());
      return found == element;
   }

   @Override
   public final int indexOf(Object element) {
      if(!(element instanceof Enum)) {
         return -1;
      }
      return this.indexOfEnum((T)(Enum)element);
   }

   public int indexOfEnum(T element) {
      element.getClass();
      int ordinal = element.ordinal();
      Object found = nn.b(this.values, ordinal);
      if(found == element) {
         return ordinal;
      }

      return -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if(!(element instanceof Enum)) {
         return -1;
      }
      return this.lastIndexOfEnum((T)(Enum)element);
   }

   /**
    * Because lookup is by ordinal there is only one position to check, so the last index equals
    * the first.
    */
   public int lastIndexOfEnum(T element) {
      element.getClass();
      return this.indexOfEnum(element);
   }

   @Override
   public T get(int index) {
      o2.Companion.new__3(index, this.values.length);
      return this.values[index];
   }

   /**
    * Rejecting stream data here means an instance can only come back through the bs2 proxy.
    */
   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }
}
