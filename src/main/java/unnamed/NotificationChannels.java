/*
 * Wraps the NotificationChannel constructor, passing channel ID, display name and importance
 * through unchanged.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannels {
   public static NotificationChannel createNotificationChannel(
      String channelId, CharSequence channelName, int importance) {
      return new NotificationChannel(channelId, channelName, importance);
   }
}
