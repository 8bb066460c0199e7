/*
 * Interface for refreshing the home-screen widgets of one AppWidgetProvider class. Implementers
 * supply the context, the provider class, view building and the per-widget update. The default
 * methods look up the widget ids bound to that provider through AppWidgetManager and broadcast an
 * APPWIDGET_UPDATE intent carrying the ids to the provider. sendUpdate does nothing for an empty
 * id list.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.RemoteViews;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public interface WidgetUpdater2 {
   Context context();

   RemoteViews buildRemoteViews(Context context);

   Class<? extends AppWidgetProvider> getProvider();

   void updateWidget(Context context, AppWidgetManager appWidgetManager, RemoteViews views, int widgetId);

   default Intent buildUpdateIntent(int... widgetIds) {
      Intrinsics.checkNotNullParameter(widgetIds, "widgetIds");
      Context context = this.context();
      // Naming the provider class makes this an explicit broadcast that only that receiver gets.
      Intent intent = new Intent(context, this.getProvider());
      // These strings equal AppWidgetManager.ACTION_APPWIDGET_UPDATE and
      // AppWidgetManager.EXTRA_APPWIDGET_IDS, the action and extra that AppWidgetProvider reads.
      intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
      intent.putExtra("appWidgetIds", widgetIds);
      return intent;
   }

   default int[] getWidgetIds() {
      Context context = this.context();
      SystemClock.elapsedRealtime();
      // Returns an empty array when no widget of this provider is placed, which hasWidgets treats
      // as false.
      return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, this.getProvider()));
   }

   default boolean hasWidgets() {
      boolean hasWidgets;
      if (this.getWidgetIds().length != 0) {
         hasWidgets = true;
      } else {
         hasWidgets = false;
      }

      return hasWidgets;
   }

   default void sendUpdate(int... widgetIds) {
      Intrinsics.checkNotNullParameter(widgetIds, "widgetIds");
      if (widgetIds.length != 0) {
         // The intent gets a copy of the ids, so later changes to the caller's array do not change
         // what is sent.
         Intent intent = this.buildUpdateIntent(Arrays.copyOf(widgetIds, widgetIds.length));
         this.context().sendBroadcast(intent);
      }

   }
}
