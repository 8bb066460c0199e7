/*
 * Lazily fetches WorkManager from the holder's context on first access; a null context then throws
 * IllegalStateException and later accesses retry, so callers can check hasContext first.
 */
package unnamed

import androidx.work.WorkManager

class BackgroundWorker(public val contextProvider: ContextHolder5) {
    private val workManager: WorkManager by lazy {
        contextProvider.context?.let(WorkManager::getInstance) ?: run {
            error("BackgroundWorker: ApplicationContext not initialized")
        }
    }

    public val workManagerInstance: WorkManager
        get() = workManager

    internal fun hasContext(): Boolean {
        return contextProvider.context != null
    }

    companion object
}
