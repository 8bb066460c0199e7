/*
 * Widget list service that builds a WidgetViewsFactory from its owning ItemWidgetProvider.
 * createIntent tags the service intent with the widget id. onGetViewFactory reads that id back,
 * looks up the widget's entry in owner.items, and passes it together with the provider's items and
 * renderer, both cast to AdapterData types.
 */
package core.base.feat.widget.service

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViewsService
import unnamed.AdapterData
import unnamed.IndexedProvider
import unnamed.ItemWidgetProvider
import unnamed.ViewBuilder
import unnamed.WidgetViewsFactory

abstract class AdaptedViewsService(
  val owner: ItemWidgetProvider<*>
) : RemoteViewsService() {
  companion object {
    fun <T : AdaptedViewsService> createIntent(
      cls: Class<T>,
      context: Context,
      widgetId: Int
    ): Intent {
      val intent = Intent(context, cls)
      intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
      return intent
    }
  }

  override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
    // A missing intent or extra falls back to INVALID_APPWIDGET_ID, which is still used for the
    // lookup below.
    val widgetId = intent?.getIntExtra(
      AppWidgetManager.EXTRA_APPWIDGET_ID,
      AppWidgetManager.INVALID_APPWIDGET_ID
    ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

    val data = owner.items[widgetId]
    @Suppress("UNCHECKED_CAST")
    val items = owner.items as IndexedProvider<AdapterData>
    @Suppress("UNCHECKED_CAST")
    val renderer = owner.renderer as ViewBuilder<AdapterData>
    return WidgetViewsFactory(this, widgetId, items, renderer, data as AdapterData)
  }
}
