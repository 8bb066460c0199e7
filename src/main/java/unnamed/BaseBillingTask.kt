/*
 * Runs a billing task: execute calls ensureConnection on the client's wrapper, then passes that
 * wrapper and the params to run.
 */
package unnamed

abstract class BaseBillingTask<Params, Result>(val billingClient: BillingClientWrapper)
    : Converter4<Params, Result>{
    
    final override suspend fun execute(params: Params): Result{
        val billing = billingClient.wrapper
        billing.ensureConnection()
        return run(billing, params)
    }
    
    abstract suspend fun run(billingClient: BillingClientWrapper.BillingWrapper, params: Params): Result
}
