/*
 * Drives a PendingPurchasesParams builder object through reflection, registering its two
 * no-argument methods with the proxy base; enableOneTimeProducts returns this for chaining, and
 * build wraps the reflected result.
 */
package unnamed

class PendingPurchasesBuilder(private val builder: Any) : ReflectionProxy(
    og6.class__3(
        v5b.for__4(
            "enableOneTimeProducts", emptyArray<Class<*>>()
        ), v5b.for__4("build", emptyArray<Class<*>>())
    )
) {
    companion object

    // Public builder methods
    fun enableOneTimeProducts(): PendingPurchasesBuilder {
        invokeMethod("enableOneTimeProducts", builder)
        return this
    }

    fun build(): PendingPurchasesParamsProxy {
        return PendingPurchasesParamsProxy(invokeForResult("build", builder))
    }

    override fun targetClassName() = "com.android.billingclient.api.PendingPurchasesParams\$Builder"
}
