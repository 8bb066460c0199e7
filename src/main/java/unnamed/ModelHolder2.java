package unnamed;

public final class ModelHolder2 extends DelegateFragment {
   /**
    * The local tab. Its chain holds the local backups page (LocalBackupsPart, in the place of
    * MainTabsFragment, which is out of the build); setCachedEvents replaces the whole chain.
    */
   public ActionContext model = new ActionContext().addItem(new LocalBackupsPart(), null);

   @Override
   public ActionContext getCachedEvents() {
      return this.model;
   }

   @Override
   public void setCachedEvents(ActionContext model) {
      this.model = model;
   }
}
