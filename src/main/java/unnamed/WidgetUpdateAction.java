package unnamed;

import android.appwidget.AppWidgetProvider;

import androidx.preference.Preference;

/**
 * Preference that asks to pin a widget of providerClass and shows whether the request succeeded.
 */
public final class WidgetUpdateAction extends BaseCheckBoxPreferenceFragment {

  public final int titleResId;

  public final Class<? extends AppWidgetProvider> providerClass;

  public final int widgetId;

  public final PreferenceBase callback;

  @Override
  public void onPreferenceSelected() {
    super.onPreferenceSelected();

    PreferenceBase cb = this.callback;
    // The optional callback runs only when available, and before the pin request. The request is
    // made whether or not the callback ran.
    if (cb != null && cb.isAvailable()) {
      this.callback.execute();
    }

    AppWidgetPinner pinner = AppWidgetPinner.INSTANCE;
    boolean success = pinner.requestPinWidget(this.providerClass, this.widgetId);

    // The message reflects only the boolean returned by requestPinWidget.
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

    // A summary is bound only when a callback was given.
    PreferenceBase cb = this.callback;
    if (cb != null) {
      ExpandableGroupItem holder = this.getSummaryHolder();
      DescriptionItems.bindPreferenceSummary(cb, holder, preference);
    }

    // String.valueOf turns a null title into the text "null" instead of throwing.
    String title = String.valueOf(preference.transient__2());
    String label = StringFormats.formatWithDefaultFlags(
            StringIds.widgetSummaryFormat, title, false, false, 6, null);
    preference.b0(label);
  }

  @Override
  public int getPreferenceResId() {
    return this.titleResId;
  }

  public WidgetUpdateAction(
      int titleResId, Class<? extends AppWidgetProvider> providerClass, int widgetId, PreferenceBase callback) {
    super();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(providerClass, "providerClass");

    this.titleResId = titleResId;
    this.providerClass = providerClass;
    this.widgetId = widgetId;
    this.callback = callback;
  }
}
