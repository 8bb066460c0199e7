package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.concurrent.atomic.AtomicInteger

/**
 * The default looper is the constructing thread's; on a thread without a looper construction fails
 * with IllegalStateException.
 */
abstract class DelayedHandler(
    looper: Looper =
        checkNotNull(Looper.myLooper()) { "Failed to retrieve looper for handler" }
) : Handler(looper) {

    private val messageToken = AtomicInteger(0)

    abstract fun onTimeout()

    fun launch(delay: Long = 0L) {
        // Increment the token.
        // If handleMessage receives a token that matches the current counter,
        // we know this specific launch() call wasn't superseded by another one.
        val token = messageToken.incrementAndGet()

        // Zero or negative delays post immediately.
        if (delay <= 0) {
            sendEmptyMessage(token)
        } else {
            sendEmptyMessageDelayed(token, delay)
        }
    }

    open fun cancel() {
        // Invalidate the token so that any message still delivered is ignored by handleMessage
        messageToken.incrementAndGet()

        // Remove pending messages
        removeCallbacksAndMessages(null)
    }

    // Example: launch() twice gives tokens 1 and 2; message 1 finds counter 2 and is dropped.
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        // Check if this message is the *latest* one scheduled.
        if (msg.what != messageToken.get()) {
            return
        }

        onTimeout()
    }
}
