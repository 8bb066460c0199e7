/*
 * Fetches the SuspendExecutorFactory from the service registry by its type key and returns the
 * SuspendExecutor its execute() produces.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class InitializeServiceCoroutine(
    private val services: ServiceRegistry2,
) {
    suspend operator fun invoke(scope: CoroutineScope): SuspendExecutor =
        (services.getService(ServiceKey("", SuspendExecutorFactory::class)) as SuspendExecutorFactory).execute()
}
