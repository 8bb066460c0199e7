/*
 * Wraps a value together with the hash it had when it was stored. checkUnmutated rehashes the
 * value to detect in-place changes made since then and fails with an error if the hash differs.
 */
package unnamed;

public final class ImmutableDataHolder<T> extends TaggedItem<T> {
   public final T value;
   public final int originalHash;

   public ImmutableDataHolder(T value, int originalHash, int version) {
      super(version, null);
      this.value = value;
      this.originalHash = originalHash;
   }

   /**
    * A null value counts as hash 0. A mutation that leaves hashCode unchanged goes unnoticed, for
    * example on a type that uses identity hashing.
    */
   public final void checkUnmutated() {
      Object current = this.value;
      int hash;
      if (current != null) {
         hash = current.hashCode();
      } else {
         hash = 0;
      }

      if (hash != this.originalHash) {
         Errors3.fail("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
      }
   }

   public final T getValue() {
      return this.value;
   }
}
