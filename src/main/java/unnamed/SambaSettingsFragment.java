/*
 * Menu fragment for the Samba connection type that names its presenter and detail presenter
 * classes. reloadContent opens a web page for the configured Samba host, or shows a toast when no
 * host is set.
 */
package unnamed;

public final class SambaSettingsFragment extends BaseMenuFragment2 {
   public final ConnectionType type;
   public final Class<? extends BaseViewFragment> primaryClass;
   public final Class<? extends BaseViewFragment> secondaryClass;

   public SambaSettingsFragment() {
      this.type = ConnectionType.SAMBA;
      this.primaryClass = BottomMenuController.class;
      this.secondaryClass = ItemCardFragment.class;
   }

   @Override
   public Class<? extends BaseViewFragment> getPresenterClass() {
      return this.primaryClass;
   }

   @Override
   public Class<? extends BaseViewFragment> getDetailPresenterClass() {
      return this.secondaryClass;
   }

   @Override
   public ConnectionType getDataSource() {
      return this.type;
   }

   @Override
   public void reloadContent() {
      String host = AppServices.INSTANCE.getSambaSettings().getHost();
      if (host != null && host.length() != 0) {
         // The host string is passed to the page unchanged, with a title taken from a string
         // resource.
         WebPageFragment.Companion.createDefault(WebPageFragment.companion, StringFormatUtil.getString(ResourceIds10.d8), host, false, 4, null).showInActivity(this.getActivity());
      } else {
         ResourceToaster.showToast$default(AppContext2.getInstance(), ResourceIds10.V1, null, 0, 6, null);
      }
   }
}
