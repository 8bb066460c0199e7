/*
 * Settings entry whose title comes from titleResId; clicking it opens a web page fragment in the
 * current activity, loading the configured base URL with the reply_btn string as the page title.
 */
package unnamed;

public final class InfoPage extends BaseCheckBoxPreferenceFragment {
   public final int titleResId;

   public InfoPage() {
      this.titleResId = R.string.notificationExpiryDays;
   }

   @Override
   public int getTitleRes() {
      return this.titleResId;
   }

   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      String terms = AppServices.instance.getConfig().getBaseUrl();
      String title = AppContext2.getInstance().getString(R.string.reply_btn);
      WebPageFragment.companion.newInstance(title, terms, true).showInActivity(this.getActivity());
   }
}
