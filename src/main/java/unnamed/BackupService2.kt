package unnamed

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import core.writer.activity.backup.BackupActivity
import core.kit.CoreApp
import core.writer.service.backup.BackupService

/**
 * The backup service's notices on the backup channel: the foreground notice while the service
 * runs, and one notice for the result of a run, which opens the backup screen.
 */
object BackupService2 : AbstractTextQuery(StringIds.backupService, Identified.BACKUP) {
    private const val RUNNING = 0x4201
    private const val RESULT = 0x4202

    /** The service was created: the result notice of an earlier run goes. */
    fun markBackupSucceeded() {
        NotificationManagerCompat.from(CoreApp.context).cancel(RESULT)
    }

    /** The running notice goes (its notice removed, or the service destroyed). */
    fun onServiceRunning() {
        NotificationManagerCompat.from(CoreApp.context).cancel(RUNNING)
    }

    /** The service's foreground notice, showing [message]. */
    fun notifyMessage(service: BackupService, message: String) {
        display(RUNNING, service) { builder ->
            builder.setTitle(LocaleResourceCache.getCurrentResources().getString(StringIds.backupTitle))
            builder.setText(message)
            builder.setOngoing(true)
        }
    }

    fun reportError(title: String, message: String, error: Throwable) {
        showResult(title, message)
    }

    /** The archive is written, and no upload was made. */
    fun isLocalBackupSuccessful() {
        showResult(text(StringIds.backupTitle), text(StringIds.backupLocalDone))
    }

    /** The archive is written and uploaded. */
    fun isCloudBackupSuccessful() {
        showResult(text(StringIds.backupTitle), text(StringIds.backupCloudDone))
    }

    /** The archive is written; its uploads wait for a network, or for Wi-Fi when [wifi]. */
    fun isResultSuccessful(wifi: Boolean) {
        showResult(text(StringIds.backupTitle), text(if (wifi) StringIds.backupNeedsWifi else StringIds.backupNeedsNetwork))
    }

    private fun text(id: Int): String = LocaleResourceCache.getCurrentResources().getString(id)

    private fun showResult(title: String, message: String) {
        request(RESULT) { builder ->
            builder.setTitle(title)
            builder.setText(message)
            builder.setAutoCancel(true)
            val screen = Intent(CoreApp.context, BackupActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            builder.setContentIntent(PendingIntentKt.createActivityPendingIntent(screen, PendingIntent.FLAG_ONE_SHOT, 0, true))
            Unit
        }
    }
}
