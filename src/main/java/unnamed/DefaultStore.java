/*
 * A ViewItem2 subclass that passes null to its parent constructor and adds nothing else.
 */
package unnamed;

public final class DefaultStore extends ViewItem2 {
   public DefaultStore() {
      super(null);
   }
}
