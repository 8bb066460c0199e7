/*
 * Singleton notification query on the version-check channel. showIfNewVersion requests a
 * NEW_VERSION_DETECTED notification, whose content buildNotification fills in, and onConfigure
 * turns vibration off for the channel.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.PendingIntent;
import android.content.Intent;

import kotlin.Unit;

public final class VersionUpdateAction extends AbstractTextQuery {
   public static final VersionUpdateAction INSTANCE = new VersionUpdateAction();

   public final boolean showIfNewVersion() {
      return request(Events.NEW_VERSION_DETECTED, (UnaryFunction<NotificationSpec.Builder, Unit>) VersionUpdateAction::buildNotification);
   }

   public VersionUpdateAction() {
      super(StringIds.versionCheck, Identified.VERSION_CHECK);
   }

   @Override
   public void onConfigure(NotificationChannelSpec.Builder builder) {
      builder.getClass();
      super.onConfigure(builder);
      builder.setVibrationEnabled(false);
      // The pattern is cleared as well as the flag, so no vibration pattern remains on the
      // channel.
      builder.setVibrationPattern(null);
   }

   // Fills in the new-version notification, which launches the app when tapped.
   public static Unit buildNotification(NotificationSpec.Builder builder) {
      builder.getClass();
      builder.setTitle(LocaleResourceCache.getCurrentResources().getString(StringIds.newVersionTitle));
      builder.setText(LocaleResourceCache.getCurrentResources().getString(StringIds.newVersionMessage));
      // Auto-cancel removes the notification once the user taps it.
      builder.setAutoCancel(true);
      Intent intent = CoreApp.Companion.getContext().getPackageManager().getLaunchIntentForPackage("core.writer");
      // FLAG_ACTIVITY_NEW_TASK is needed because the launch comes from a
      // notification rather than from an activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // With FLAG_ONE_SHOT, the pending intent can be sent only once.
      builder.setContentIntent(PendingIntentUtilsKt.createActivityPendingIntent$default(intent, PendingIntent.FLAG_ONE_SHOT, 0, false, 6, null));
      return Unit.INSTANCE;
   }
}
