/*
 * Supplies an Android Notification.Builder to code that needs one.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder getNotificationBuilder();
}
