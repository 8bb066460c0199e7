package unnamed;

public final class ModelHolder2 extends BaseFragment5 {
   /**
    * Starts with a chain rooted at a new MainTabsFragment; setModel replaces the whole chain.
    */
   public ActionContext model = ActionContext.addItemDefault(new ActionContext(), new MainTabsFragment(), null, 2, null);

   @Override
   public ActionContext getModel() {
      return this.model;
   }

   @Override
   public void setModel(ActionContext model) {
      this.model = model;
   }
}
