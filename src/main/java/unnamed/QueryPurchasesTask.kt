/*
 * Gathers purchases across product types by running one nested per-type query task for each
 * requested type and joining the results into a single list.
 */
package unnamed

class QueryPurchasesTask(wp: BillingContext) :
    BillingTask<Array<ProductType>, List<ActivationSession>>(wp) {

    private val queryLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) { QueryProductPurchasesTask(wp) }

    override suspend fun execute(
        client: BillingClientWrapper,
        params: Array<ProductType>
    ): List<ActivationSession> {
        // No requested types means both product types are queried
        val types = if (params.isEmpty())
            arrayOf(ProductType.INAPP, ProductType.SUBS)
        else
            params

        val result = mutableListOf<ActivationSession>()
        // Types are queried one after another in array order, so with the defaults INAPP purchases
        // come before SUBS; an exception from exec leaves execute with no partial result.
        types.forEach { type ->
            val purchases = query.exec(client, type)
            result.addAll(purchases)
        }
        return result
    }

    private val query: QueryProductPurchasesTask
        get() {
            return queryLazy.value
        }
}
