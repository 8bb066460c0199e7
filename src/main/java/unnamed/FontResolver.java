package unnamed;

public abstract class FontResolver {

   /**
    * A non-null lookup result wins; null falls back to InputMergerLoader.
    */
   public final WorkCombiner resolve(String str) {
      WorkCombiner lookup = this.lookup(str);
      return lookup == null ? InputMergerLoader.createInputMerger(str) : lookup;
   }

   public abstract WorkCombiner lookup(String str);
}
