package unnamed;

public interface ThrowsCheckable extends ComponentHost {
   /**
    * True only when an Expandable component is found and it has more items.
    */
   default boolean isThrowing() {
      Expandable expandable = (Expandable)ComponentHost.findComponent(this, Expandable.class, null, 2, null);
      return expandable != null && expandable.hasMoreItems();
   }
}
