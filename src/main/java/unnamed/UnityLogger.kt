/*
 * Decides for each call whether a message passes a priority threshold. The effective level is
 * TRACE when the state reports cancelled and its logging config asks for trace. Otherwise it is a
 * level forced at construction by a marker file, or else the settable base level, which starts at
 * INFO.
 */
package unnamed

// Logger whose level can be forced to TRACE by a debug marker file
// or by the logging config once the state reports cancelled.
internal class UnityLogger(
    private val context: InitState,
    fileResolver: FileResolver,
) : Logger6 {

    private var baseLevel: LogLevel = LogLevel.INFO

    private var forcedLevel: LogLevel? = null

    init {
        // Any failure while resolving or checking the marker file is swallowed, leaving no forced
        // level.
        try {
            if (fileResolver.resolveFile("/data/local/tmp/UnityAdsForceDebugMode").exists()) {
                forcedLevel = LogLevel.TRACE
                info("Unity logger initialized in TRACE mode")
            }
        } catch (_: Throwable) {
        }
    }

    override fun debug(messageProvider: Function0<String>) {
        if (!isLoggable(2)) return
        val msg = messageProvider()
    }

    override fun debug(message: String, throwable: Throwable?) {
        isLoggable(2)
    }

    override fun info(messageProvider: Function0<String>) {
        if (!isLoggable(3)) return
        info(messageProvider())
    }

    override fun info(message: String) {
        isLoggable(3)
    }

    override fun warn(message: String) {
        isLoggable(4)
    }

    override fun error(message: String, throwable: Throwable?) {
        isLoggable(6)
    }

    override fun getLevel(): LogLevel {
        if (context.isCancelled() && context.getConfig().getLogging().isTrace()) {
            return LogLevel.TRACE
        }
        // A forced level takes precedence, so after the marker file forces TRACE, setLevel no
        // longer changes the result.
        return forcedLevel ?: baseLevel
    }

    override fun setLevel(level: LogLevel) {
        baseLevel = level
    }

    private fun isLoggable(level: Int): Boolean {
        // If INFO's priority were 3, debug (2) would be rejected and info (3), warn (4) and error
        // (6) would pass.
        return level >= getLevel().getPriority()
    }

    companion object
}
