/*
 * Reports which Capability values apply, checking class names through classResolver and the
 * androidx.startup InitializationProvider through the package manager; the list follows the check
 * order.
 */
package unnamed

import android.content.ComponentName

class ProviderCapabilities(
    private val contextProvider: ContextHolder5,
    private val classResolver: (String) -> Boolean = ::isClassResolvable
) : CapabilityProvider {

    override fun invoke(): List<Capability> {
        return buildList {
            if (classResolver("androidx.work.WorkManager")) {
                add(Capability.CAPABILITY_WORK_MANAGER)
            }

            if (classResolver("androidx.work.impl.WorkDatabase_Impl")) {
                add(Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
            }

            if (hasStartupProvider()) {
                add(Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
            }
        }
    }

    fun hasStartupProvider(): Boolean {
        val context = contextProvider.getContext() ?: return false
        // Any exception from the lookup, such as NameNotFoundException when the provider is not
        // declared, gives false, as does a null context.
        return runCatching {
            val component = ComponentName(
                context.packageName,
                "androidx.startup.InitializationProvider"
            )
            context.packageManager.getProviderInfo(component, 0)
        }.isSuccess
    }

    private companion object {

    }
}
