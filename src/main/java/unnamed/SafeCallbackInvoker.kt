/*
 * Runs a callback on the main thread, launched from a coroutine scope built from the given
 * dispatcher.
 */
package unnamed

class SafeCallbackInvoker(
    private val scope: TaskDispatcher2
) : SafeCallback {

    override fun invoke(callback: Function0<Unit>) {
        CoroutineScopes.fromContext(scope).launch {
            MainThreadRunner.execute {
                callback.invoke()
            }
        }
    }
}
