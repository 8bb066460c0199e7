/*
 * Value key pairing a name with an index; equality needs the exact same class and both fields
 * equal.
 */
package unnamed;

public class StringIntKey implements Keyed
{
   public int index;
   public String name;

   public StringIntKey(String name, int index)
   {
      this.name = name;
      this.index = index;
   }

   @Override
   public boolean equals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || this.getClass() != o.getClass())
         return false;

      StringIntKey key = (StringIntKey) o;
      if (this.index != key.index)
         return false;

      // name must be non-null here and in hashCode, or these calls throw.
      return this.name.equals(key.name);
   }

   @Override
   public int hashCode()
   {
      int hash = this.name.hashCode();
      // Example: name "a" (hash 97) with index 2 gives 31*97+2 = 3009.
      hash = 31 * hash + this.index;

      return hash;
   }
}
