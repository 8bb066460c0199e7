/*
 * Immutable holder for one WorkGenerationalId; a null source fails at once through getClass.
 */
package unnamed;

public final class DataWrapper {
   public final WorkGenerationalId source;

   public DataWrapper(WorkGenerationalId source) {
      source.getClass();
      this.source = source;
   }

   public final WorkGenerationalId getSource() {
      return this.source;
   }
}
