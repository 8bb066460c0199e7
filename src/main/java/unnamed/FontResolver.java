/*
 * Resolves a WorkCombiner by name: the subclass lookup first, then
 * InputMergerLoader.createInputMerger when lookup returns null.
 */
package unnamed;

public abstract class FontResolver {

   public final WorkCombiner resolve(String className) {
      WorkCombiner lookup = this.lookup(className);
      return lookup == null ? InputMergerLoader.createInputMerger(className) : lookup;
   }

   public abstract WorkCombiner lookup(String className);
}
