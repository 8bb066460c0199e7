/*
 * Preference that requests pinning an app widget for the given provider class. A click first
 * resets the optional callback node when it has items, then requests the pin and toasts success or
 * failure. Binding attaches the callback to the target and rewrites the summary with a prefix
 * format.
 */
package unnamed;

import android.appwidget.AppWidgetProvider;

import androidx.preference.Preference;

public final class WidgetUpdatePreference extends BaseCheckBoxPreferenceFragment {
   public final TreeNode callback;
   public final int flags;
   public final Class<? extends AppWidgetProvider> providerClass;
   public final int titleRes;

   public WidgetUpdatePreference(int titleRes, Class<? extends AppWidgetProvider> providerClass, int flags, TreeNode callback) {
      super();
      this.titleRes = titleRes;
      this.providerClass = providerClass;
      this.flags = flags;
      this.callback = callback;
   }

   @Override
   public int getTitleRes() {
      return this.titleRes;
   }

   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      TreeNode node = this.callback;
      // callback may be null, so this null check guards both hasItems and reset.
      if (node != null && node.hasItems()) {
         this.callback.reset();
      }

      // The toast shown depends only on the boolean returned by the pin request.
      if (AppWidgetPinner.INSTANCE.requestPinAppWidget(this.providerClass, this.flags)) {
         AppContext2.getInstance().showToast(R.string.msg_widget_pinned);
      } else {
         AppContext2.getInstance().showToast(R.string.msg_widget_pin_failed);
      }

   }

   @Override
   public void onBindPreference(Preference preference) {
      super.onBindPreference(preference);
      TreeNode node = this.callback;
      if (node != null) {
         // Skipped when no callback was supplied.
         ToolbarBinder.bind(node, this.getTarget(), preference);
      }

      // Reformats the current summary on each bind; String.valueOf turns a null summary into the
      // text "null".
      String text = StringFormatUtil.formatWithPrefix(R.string.summary_format, String.valueOf(preference.getSummary()), false, false, 6, null);
      preference.setSummary(text);
   }
}
