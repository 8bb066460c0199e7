/*
 * Bundles the app context with default connectivity, storage, enabled-state and, below API 28
 * only, network-state sources, each built from the application context and given schedulers;
 * callers may pass their own.
 */
package unnamed

import android.content.Context
import android.os.Build

class AppDependencies(
        val context: Context,
        schedulers: SchedulerProvider,
        val connectedFlow: Source2<Boolean> = ConnectivityFlow(
                context.applicationContext,
                schedulers
        ),
        val storage: Storage = Storage(context.applicationContext, schedulers),
        val settingsFlow: Source2<NetworkState>? = if (Build.VERSION.SDK_INT < 28)
            NetworkStateFlow.create(context.applicationContext, schedulers) else null,
        val enabledFlow: Source2<Boolean> = EnabledFlow(context.applicationContext, schedulers)
)
