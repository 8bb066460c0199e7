/*
 * Adapts ProviderFactory2's suspending fetch to a ListenableFuture-based API. getInstance returns
 * null when ProviderFactory2 yields no instance; otherwise it wraps that instance in Api33Impl.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.async

abstract class TopicsProvider {

    abstract fun getTopicsAsync(request: TopicsRequest): ListenableFuture<TopicSet>

    class Api33Impl(private val topicsManager: ProviderFactory2) : TopicsProvider() {
        override fun getTopicsAsync(request: TopicsRequest): ListenableFuture<TopicSet> {
            // Each call builds a new scope and starts the fetch with async. The returned future
            // completes with the deferred's result.
            val scope = CoroutineScopes.createScope(DispatcherHolder.handlerFactory)
            val deferred = scope.async { topicsManager.fetch(request) }
            return deferred.toListenableFuture()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): TopicsProvider? {
            val instance = ProviderFactory2.instance(context)
            if (instance != null) {
                return Api33Impl(instance)
            }
            return null
        }
    }
}
