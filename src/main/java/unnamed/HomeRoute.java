package unnamed;

public final class HomeRoute extends ComposeBaseFragment {
   
   public HomeRoute(){
      super(null);
   }
   
   @Override
   public void onReady() {
      super.onReady();
      if((ViewModelInjector.getLimiter()).getMode() == LayoutMode.GRID) {
         State2.navigate$default(this, ColumnGridFragment.class, null, false, 6, null);
      }
      else {
         State2.navigate$default(this, ContentListFragment.class, null, false, 6, null);
      }
   }
}
