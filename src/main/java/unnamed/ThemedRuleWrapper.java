/*
 * Pairs the enabled flag passed to BaseChannel with a ThemedRule owner.
 */
package unnamed;

public class ThemedRuleWrapper extends BaseChannel {
   public final ThemedRule owner;

   public ThemedRuleWrapper(boolean enabled, ThemedRule owner) {
      super(enabled);
      this.owner = owner;
   }

   public ThemedRule getOwner() {
      return this.owner;
   }
}
