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
        val manager = NotificationManagerCompat.from(CoreApp.context)
        if (!manager.areNotificationsEnabled()) return false
        val builder = newBuilder()
        build.invoke(builder)
        manager.notify(id, builder.build())
        return true
    }

    /** Posts notice [id] as [host]'s foreground notice. */
    fun display(id: Int, host: ForegroundService, build: (NotificationSpec.Builder) -> Unit) {
        val builder = newBuilder()
        build(builder)
        host.startForeground(id, builder.build(), host.foregroundType())
    }

    /** Registers the channel and gives a notice builder on it with the channel's small icon. */
    private fun newBuilder(): NotificationSpec.Builder {
        val context = CoreApp.context
        val channel = NotificationChannelSpec.Builder(channelId, importance)
        onConfigure(channel)
        channel.build().toNotificationChannel()?.let { NotificationManagerCompat.from(context).createNotificationChannel(it) }
        val builder = NotificationSpec.Builder(context, channelId)
        builder.builder.setSmallIcon(smallIcon)
        return builder
    }

    /** Takes notice [id] away. */
    fun cancel(id: Int) {
        NotificationManagerCompat.from(CoreApp.context).cancel(id)
    }
}
