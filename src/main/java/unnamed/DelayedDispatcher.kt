/*
 * A sealed main-thread coroutine dispatcher that also implements Scheduler2.
 */
package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher

sealed class DelayedDispatcher : MainCoroutineDispatcher(), Scheduler2
