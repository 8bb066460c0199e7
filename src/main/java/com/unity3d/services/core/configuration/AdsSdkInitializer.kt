/*
 * Runs at app startup through androidx.startup, storing the application context, the Application
 * instance and the start time, then resolving services from the registry. Orientation setup and
 * the Cronet provider install run on a background coroutine, so create returns without waiting for
 * them.
 */
package com.unity3d.services.core.configuration

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.net.CronetProviderInstaller
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.properties.SdkProperties
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class AdsSdkInitializer(
    private val startupDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : Initializer<Unit> {

    override fun create(context: Context) {
        ClientProperties.setApplicationContext(context.applicationContext)
        // If neither the context nor its applicationContext is an Application, no Application is
        // set.
        when {
            context is Application -> ClientProperties.setApplication(context)
            context.applicationContext is Application -> ClientProperties.setApplication(
                context.applicationContext as Application
            )
        }

        SdkProperties.setAppInitializationTimeSinceEpoch(System.currentTimeMillis())

        // Resolving the data source early lets it start tracking the current activity
        runCatching {
            ServiceProvider.getRegistry()
                .getService("", CurrentActivityDataSource::class)
        }

        val defaultScope = CoroutineScope(startupDispatcher)
        // The empty handler discards any exception from the launched block, so a failed registry
        // lookup cannot crash startup.
        defaultScope.plus(CoroutineExceptionHandler { _, _ -> }).launch {
            val orientationRepository = ServiceProvider.getRegistry()
                .getService("", OrientationRepository::class)
            orientationRepository.invoke()

            try {
                CronetProviderInstaller.installProvider(context)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * An empty list means the startup library does not need to run any other initializer before
     * this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
