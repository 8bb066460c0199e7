/*
 * isThrowing is true only when events() holds an Expandable that reports more items.
 */
package unnamed;

public interface ThrowsCheckable extends Host {
   default boolean isThrowing() {
      Expandable expandable = events().findComponent(Expandable.class);
      return expandable != null && expandable.hasMoreItems();
   }
}
