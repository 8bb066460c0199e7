/*
 * Holds one final reference to a Model, fixed at construction.
 */
package unnamed;

public class Binding {
   public final Model source;

   public Binding(Model source) {
      super();
      this.source = source;
   }

}
