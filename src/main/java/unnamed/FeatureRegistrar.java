/*
 * Constructing one registers four fragments in a fixed order through addItemDefault, then hands
 * itself to the AppSettings registrar.
 */
package unnamed;

public final class FeatureRegistrar extends ActionContext {

  public FeatureRegistrar() {
    super();
    ActionContext.addItemDefault(this, new NoteListFragment(), null, 2, null);
    ActionContext.addItemDefault(this, new FileListFragment(), null, 2, null);
    ActionContext.addItemDefault(this, new ExtraFragment(), null, 2, null);

    // The card fragment gets its recycler and container ids before it is added.
    CardFragment card = new CardFragment();
    card.setRecyclerId(ResourceIds.cardRecycler);
    card.setContainerId(ResourceIds.cardContainer);
    ActionContext.addItemDefault(this, card, null, 2, null);

    AppSettings.INSTANCE.getRegistrar().registerWith(this);
  }
}
