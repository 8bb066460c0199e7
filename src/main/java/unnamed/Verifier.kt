package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Verifier for purchases.
 *
 * @param dispatcher the component whose purchases are verified
 */
abstract class Verifier(
    val dispatcher: SessionComponent
) {

    abstract fun getPurchaseVerifier(): PurchaseVerifier

    /**
     * Verifies the first purchased item and reports the result.
     *
     * @param event  event passed on with the report
     * @param scope  the coroutine scope to run the verification in
     */
    fun validate(event: Int, scope: CoroutineScope = SharedScope.sharedFlow): JobLauncher<EditionState> {
        // The feature state at the start is passed on with the result.
        val featureState = MmkvConfigStore.getReturnValue().editionMode
        val startTime = System.currentTimeMillis()

        return FlowBuilder.createTask(dispatcher.getLayer()
            .getRegister()
            .queryPurchases()
            .map {
            // Only the first purchased item is verified. Any other purchased items are ignored.
            val purchase = it.firstOrNull { item -> item.state() == PurchaseState.PURCHASED }
            if (purchase == null) {
                EditionState(
                    code = 2,
                    state = EditionStatus.NOT_PURCHASED,
                    sku = null,
                    purchase = null,
                    message = "no purchases"
                )
            } else {
                val purchaseVerifier = getPurchaseVerifier()
                val state = purchaseVerifier.exec(purchase)
                System.currentTimeMillis()
                state
            }
        }, scope, Dispatchers.Main)
            .onResult { result -> reportResult(featureState, event, result) }
    }

    fun verify(purchase: Item) {
        // Only success reaches dispatch. A failed verification produces no listener callback.
        FlowBuilder.createTask(getPurchaseVerifier().simplify(purchase), SharedScope.sharedFlow, Dispatchers.Main)
            .onSuccess {
                dispatch(it)
            }
            .start()
    }

    /**
     * Delivers [result] to the [listener] on the main thread.
     */
    open fun dispatch(result: EditionState) {
        // Call directly when already on the main thread, otherwise post to it.
        if (MainThreadPoster.isMainThread()) {
            // The listener is read at delivery time. When posted, whichever listener is set when
            // the post runs receives the result. With no listener, the result is dropped.
            listener?.onResult(dispatcher, result)
        } else {
            MainThreadPoster.mainHandler.post {
                listener?.onResult(dispatcher, result)
            }
        }
    }

    private fun reportResult(
        featureState: EditionMode,
        event: Int,
        result: Outcome4<EditionState>
    ) {
        // A failed task skips dispatch but is still reported, with result false and a null error
        // code and product id.
        val state = result.getSuccessValue()
        if (state != null) {
            dispatch(state)
        }
        PurchaseCheckLog.instance.update(
            priority = dispatcher.getPriority(),
            purchase = featureState,
            errorCode = state?.state,
            event = event,
            result = state != null,
            productId = state?.purchase?.productIds?.firstOrNull()
        )
    }

    var listener: PurchaseListener? = null

    interface PurchaseListener {
        /**
         * Called on the main thread with the verification result.
         */
        fun onResult(dispatcher: SessionComponent, result: EditionState) {
        }
    }
}
