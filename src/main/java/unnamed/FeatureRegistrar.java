package unnamed;

public final class FeatureRegistrar extends RequestChain {

  /**
   * Items are added in this order, and the card fragment gets its ids before it is added. Settings
   * registration runs last, after the built-in items.
   */
  public FeatureRegistrar() {
    super();
    RequestChain.addItem(this, new NoteListFragment(), null, 2, null);
    RequestChain.addItem(this, new FileListFragment(), null, 2, null);
    RequestChain.addItem(this, new ExtraFragment(), null, 2, null);

    CardFragment card = new CardFragment();
    card.setRecyclerId(ResourceIds.cardRecycler);
    card.setContainerId(ResourceIds.cardContainer);
    RequestChain.addItem(this, card, null, 2, null);

    AppSettings.INSTANCE.getRegistrar().registerWith(this);
  }
}
