/*
 * A preference entry that asks AppWidgetPinner to pin one widget provider class under a given id
 * when selected, and reports the outcome in a long message. Binding adds an optional badge summary
 * from callback, then sets a summary formatted around the preference title.
 */
package unnamed;

import android.appwidget.AppWidgetProvider;

import androidx.preference.Preference;

public final class WidgetUpdateAction extends BaseCheckBoxPreferenceFragment {

  /**
   * Returned as the preference resource id.
   */
  public final int titleResId;

  public final Class<? extends AppWidgetProvider> providerClass;

  public final int widgetId;

  /**
   * Optional. When null, both badge binding and badge clearing are skipped.
   */
  public final TreeNode callback;

  @Override
  public void onPreferenceSelected() {
    super.onPreferenceSelected();

    TreeNode cb = this.callback;
    // The optional badge is cleared only when it shows, and before the pin request. The request is
    // made whether or not it showed.
    if (cb != null && cb.hasItems()) {
      this.callback.reset();
    }

    // The message shown depends only on this returned flag.
    boolean success = AppWidgetPinner.INSTANCE.requestPinWidget(this.providerClass, this.widgetId);

    if (success) {
      LocaleResourceCache.getCurrentResources().showLongMessage(StringIds.widgetPinned);
    } else {
      LocaleResourceCache.getCurrentResources().showLongMessage(StringIds.widgetPinFailed);
    }
  }

  @Override
  public void onPreferenceBound(Preference preference) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preference, "preference");
    super.onPreferenceBound(preference);

    // A badge summary is bound only when a badge was given.
    TreeNode cb = this.callback;
    if (cb != null) {
      ForegroundHighlights.bindPreferenceSummary(cb, this.getPresenter(), preference);
    }

    // A null title becomes the text "null" in the summary.
    String title = String.valueOf(preference.getTitle());
    String label = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.widgetSummaryFormat, title);
    // setSummary runs last, so it replaces any summary the earlier calls set.
    preference.setSummary(label);
  }

  @Override
  public int getPreferenceResId() {
    return this.titleResId;
  }

  public WidgetUpdateAction(
      int titleResId, Class<? extends AppWidgetProvider> providerClass, int widgetId, TreeNode callback) {
    super();
    // A null providerClass throws here. The other arguments are not checked.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(providerClass, "providerClass");

    this.titleResId = titleResId;
    this.providerClass = providerClass;
    this.widgetId = widgetId;
    this.callback = callback;
  }
}
