/*
 * Once ready, opens ColumnGridFragment when the limiter's layout mode is GRID, and
 * ContentListFragment for any other mode.
 */
package unnamed;

public final class HomeRoute extends ComposeBaseFragment {
   
   public HomeRoute(){
      super(null);
   }
   
   @Override
   public void onReady() {
      super.onReady();
      if((ViewModelInjector.getLimiter()).getMode() == LayoutMode.GRID) {
         Router.navigateDefault(this, ColumnGridFragment.class, null, false, 6, null);
      }
      else {
         Router.navigateDefault(this, ContentListFragment.class, null, false, 6, null);
      }
   }
}
