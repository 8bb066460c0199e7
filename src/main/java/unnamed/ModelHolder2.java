package unnamed;

public final class ModelHolder2 extends BaseFragment5 {
   /**
    * Starts with a chain rooted at a new MainTabsFragment; setModel replaces the whole chain.
    */
   public RequestChain model = RequestChain.of$default(new RequestChain(), new MainTabsFragment(), null, 2, null);

   @Override
   public RequestChain getModel() {
      return this.model;
   }

   @Override
   public void setModel(RequestChain model) {
      this.model = model;
   }
}
