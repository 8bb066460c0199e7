/*
 * Exposed function that ignores its arguments and always returns Unit.
 */
package unnamed

object NoOpSuspendingFunction : ExposedFunction {
    override suspend fun invoke(args: Array<Any?>): Any? = Unit
}
