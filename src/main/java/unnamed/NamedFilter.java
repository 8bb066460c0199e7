/*
 * Base for a named filter that carries a config. Subclasses must supply matches. accepts defaults
 * to true, and the start, end and failure callbacks default to doing nothing.
 */
package unnamed;

public abstract class NamedFilter<Ad> {
   public final String name;
   public final AdFormat2 config;

   public NamedFilter(String name, AdFormat2 config) {
      this.name = name;
      this.config = config;
   }

   public final AdFormat2 getConfig() {
      return this.config;
   }

   public boolean accepts(Ad item) {
      return true;
   }

   public abstract boolean matches(Object value);

   public void onStart(Ad item) {
   }

   public void onEnd(Ad item) {
   }

   public void onFailure(Ad item) {
   }

   public final String getName() {
      return this.name;
   }
}
