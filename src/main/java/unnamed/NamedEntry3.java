/*
 * Abstract base holding a mutable name and kind, read through getters.
 */
package unnamed;

public abstract class NamedEntry3 {

   public EntryTypes.Kind getKind() {
      return kind;
   }

   public String getName() {
      return name;
   }

   public String name;
   public EntryTypes.Kind kind;
}
