/*
 * Serves calls on a proxy of ProductDetailsResponseListener, wrapping each product details
 * response for an optional callback; other methods go to the base handler.
 */
package unnamed

import com.android.billingclient.api.ProductDetailsResponseListener
import java.lang.reflect.Method

class ProductDetailsListenerProxy(private val callback: ProductDetailsCallback?) : ProxyHandler() {

    companion object ProxyClassHolder {
        fun getTargetClass(): Class<*> {
            return ProductDetailsResponseListener::class.java
        }
    }

    override fun getTargetClass(): Class<*> {
        return ProxyClassHolder.getTargetClass()
    }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.name == "onProductDetailsResponse") {
            if (args != null) {
                // args[0] is the billing result and args[1] the list; a null list skips the
                // callback.
                args[1]?.let { dispatchResponse(args[0], it) }
            }
            // A null return fits the listener method's void result.
            return null
        }
        return super.invoke(proxy, method, args)
    }

    private fun dispatchResponse(billingResult: Any?, productDetailsList: Any) {
        val wrappedResult = ProductDetailsResult2(productDetailsList)
        callback?.onResult(ResponseWrapper(billingResult), wrappedResult)
    }
}
