/*
 * Drives the billing library's QueryPurchasesParams.Builder by reflection. setProductType replaces
 * the held instance with the returned builder and returns this for chaining, and build wraps the
 * result.
 */
package unnamed

class QueryPurchasesParamsBuilder(private var instance: Any) : ReflectionWrapper(Flags2.signaturesOf(
    Pairs.pairOf("setProductType", arrayOf<Class<*>>(String::class.java)),
    Pairs.pairOf("build", arrayOf<Class<*>>())
)) {
    override fun getClassName() = "com.android.billingclient.api.QueryPurchasesParams\$Builder"

    fun build(): QueryPurchasesParamsWrapper {
        return QueryPurchasesParamsWrapper(invokeMethod("build", instance))
    }

    fun setProductType(productType: String): QueryPurchasesParamsBuilder {
        instance = invokeMethod("setProductType", instance, productType)!!
        return this
    }
}
