/*
 * Drives the billing library's product builder through reflection. The map gives each method name
 * with its parameter types. Each setter replaces the held builder with the result of invoke, so
 * calls can chain until build wraps the final object.
 */
package unnamed

class ProductDetailsParamsBuilder(builder: Any) : ReflectiveBuilder(
    mapOf(
        "setProductId" to arrayOf(String::class.java),
        "setProductType" to arrayOf(String::class.java),
        "build" to emptyArray()
    )
) {
    var builder: Any = builder
        private set

    override fun getClassName(): String {
        return "com.android.billingclient.api.QueryProductDetailsParams\$Product\$Builder"
    }

    fun build(): ProductDetailsParams {
        return ProductDetailsParams(invoke("build", builder))
    }

    fun setProductId(productId: String): ProductDetailsParamsBuilder {
        builder = invoke("setProductId", builder, productId)
        return this
    }

    fun setProductType(productType: String): ProductDetailsParamsBuilder {
        builder = invoke("setProductType", builder, productType)
        return this
    }

    companion object
}
