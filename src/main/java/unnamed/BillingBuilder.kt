/*
 * Drives a billing client builder held as an untyped object and reached only by reflection,
 * declaring parameter types per method name to the base class. enablePendingPurchases replaces the
 * held instance with the call's result, and build wraps the resulting client.
 */
package unnamed

import java.lang.reflect.InvocationTargetException

class BillingBuilder(instance: Any?) : AbstractBillingClientBuilder(
    instance,
    mapOf("enablePendingPurchases" to arrayOf<Class<*>>(BillingLibrary.paramsClass))
) {

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun enablePendingPurchases(): ClientBuilder {
        instance = invokeMethod("enablePendingPurchases",instance,BillingLibrary.factory.builder.classType.classType)
        return this
    }

    override fun build(): BillingClientWrapper {
        val client = invokeMethod("build",instance)
        return BillingClientWrapperImpl(client)
    }

    companion object
}
