package unnamed

import android.annotation.SuppressLint
import androidx.core.app.NotificationManagerCompat
import core.kit.CoreApp

/**
 * One notification channel of the app and the notices posted on it. The channel is registered on
 * the first notice (Android 8 and later); each notice is built by the caller.
 */
abstract class TextQuery(
    private val name: CharSequence,
    private val smallIcon: Int,
    val channelId: String,
    private val importance: Int
) {

    /** The channel's settings; subclasses add theirs after these. */
    open fun onConfigure(builder: NotificationChannelSpec.Builder) {
        builder.setName(name)
    }

    /** Posts notice [id]; false when the user has turned the app's notices off. */
    @SuppressLint("MissingPermission")
    fun request(id: Int, build: UnaryFunction<NotificationSpec.Builder, Unit>): Boolean {
        val context = CoreApp.context
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return false
        val channel = NotificationChannelSpec.Builder(channelId, importance)
        onConfigure(channel)
        channel.build().toNotificationChannel()?.let { manager.createNotificationChannel(it) }
        val builder = NotificationSpec.Builder(context, channelId)
        builder.builder.setSmallIcon(smallIcon)
        build.invoke(builder)
        manager.notify(id, builder.build())
        return true
    }

    /** Posts notice [id] as [host]'s foreground notice. */
    fun display(id: Int, host: ForegroundService, build: (NotificationSpec.Builder) -> Unit) {
        val context = CoreApp.context
        val channel = NotificationChannelSpec.Builder(channelId, importance)
        onConfigure(channel)
        channel.build().toNotificationChannel()?.let { NotificationManagerCompat.from(context).createNotificationChannel(it) }
        val builder = NotificationSpec.Builder(context, channelId)
        builder.builder.setSmallIcon(smallIcon)
        build(builder)
        host.startForeground(id, builder.build(), host.foregroundType())
    }

    /** Takes notice [id] away. */
    fun cancel(id: Int) {
        NotificationManagerCompat.from(CoreApp.context).cancel(id)
    }
}
