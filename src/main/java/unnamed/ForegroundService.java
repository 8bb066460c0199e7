/*
 * Abstracts starting a foreground service with a notification, optionally with an explicit service
 * type.
 */
package unnamed;

import android.app.Notification;

public interface ForegroundService {
    void startForeground(int notificationId, Notification notification);
    void startForeground(int notificationId, Notification notification, int foregroundServiceType);
    int foregroundType();
}
