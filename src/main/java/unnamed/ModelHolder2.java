package unnamed;

public final class ModelHolder2 extends DelegateFragment {
   /**
    * The local tab. Its chain starts empty while its part (MainTabsFragment) is out of the build;
    * setCachedEvents replaces the whole chain.
    */
   public ActionContext model = new ActionContext();

   @Override
   public ActionContext getCachedEvents() {
      return this.model;
   }

   @Override
   public void setCachedEvents(ActionContext model) {
      this.model = model;
   }
}
