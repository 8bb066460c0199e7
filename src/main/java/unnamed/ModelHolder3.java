/*
 * Holds one Model, fixed at construction and readable by callers.
 */
package unnamed;

public class ModelHolder3 {
   public final Model model;

   public ModelHolder3(Model model) {
      this.model = model;
   }
}
