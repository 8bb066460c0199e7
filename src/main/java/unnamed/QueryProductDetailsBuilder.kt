/*
 * Fills a Play Billing QueryProductDetailsParams builder through ProxyBuilder calls by method
 * name: withProducts converts and sets the product list, and build wraps the result.
 */
package unnamed

class QueryProductDetailsBuilder(
	builder: Any
) : ProxyBuilder(mapOf(
	"setProductList" to arrayOf<Class<*>>(MutableList::class.java),
	"build" to arrayOf<Class<*>>()
)) {

	private var builder = builder

	fun build(): QueryProductDetailsParamsWrapper {
		return QueryProductDetailsParamsWrapper(invoke("build", builder))
	}

	fun withProducts(products: List<Product>): QueryProductDetailsBuilder {
		val convertedProducts = products.mapTo(ArrayList(products.size)) {
			it.toInternal()
		}
		// The setter's return value replaces the stored builder, so later calls use it; a null
		// return throws here.
		builder = invoke("setProductList", builder, convertedProducts)!!
		return this
	}


	override fun getClassName(): String {
		return "com.android.billingclient.api.QueryProductDetailsParams\$Builder"
	}

	companion object

}
