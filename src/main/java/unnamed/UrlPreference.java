/*
 * Preference entry that opens a WebPageFragment for the URL from the AppServices config.
 * onBindPreference must run first to store that URL, and when the config has none it calls
 * preference.Y(false) instead; onPreferenceClick then builds the page with the webPageTitle string
 * and shows it in the host manager.
 */
package unnamed;

import androidx.preference.Preference;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UrlPreference extends BaseCheckBoxPreferenceFragment {
   public String url;
   public final int layoutRes;

   public UrlPreference() {
      // The title resource is fixed at construction and returned by getTitleRes.
      this.layoutRes = ResourceIds10.urlPreferenceTitle;
   }

   @Override
   public int getTitleRes() {
      return this.layoutRes;
   }

   /**
    * url is set only in onBindPreference; if it is still null here, Intrinsics.throwUninitializedPropertyAccessException is called
    * before the page opens.
    */
   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      String title = AppContext2.get().getString(ResourceIds10.webPageTitle);
      WebPageFragment.Companion companion = WebPageFragment.Companion;
      String pageUrl = this.url;
      if (this.url == null) {
         Intrinsics.throwUninitializedPropertyAccessException("url");
         pageUrl = null;
      }

      WebPageFragment page = companion.newInstance(title, pageUrl, true);
      page.showIn(getHostManager());
   }

   @Override
   public void onBindPreference(@NotNull Preference preference) {
      super.onBindPreference(preference);
      String configuredUrl = AppServices.INSTANCE.getConfig().getUrl();
      // Both null and empty config values take the else branch, so url stays unset.
      if (!(configuredUrl == null) && configuredUrl.length() != 0) {
         this.url = configuredUrl;
      } else {
         preference.Y(false);
      }
   }
}
