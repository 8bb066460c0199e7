/*
 * Mutable settings holder defaulting to NoOpLogger, NoOpCloseable2 and TraceOption.DEFAULT.
 */
package unnamed

class ResourceConfig(
    var factory: Tracker = NoOpLogger,
    var closeable: AutoCloseable = NoOpCloseable2,
    var policy: Token = TraceOption.DEFAULT
)
