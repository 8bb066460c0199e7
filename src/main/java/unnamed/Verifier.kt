package unnamed

import kotlinx.coroutines.CoroutineScope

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
    fun validate(event: Int, scope: CoroutineScope = AppScopeHolder.instance.scope): JobTask<EditionState> {
        // The feature state is captured before the purchases are queried, so the report reflects
        // the state at the start.
        val featureState = EncryptedMmkvStore.getToken().doNothing().editionMode()
        val startTime = System.currentTimeMillis()

        return TaskExtKt.asTaskIn(dispatcher.getLayer()
            .getBilling()
            .getPurchases()
            .map {
            // Only the first purchased item is verified. Any other purchased items are ignored.
            val purchase = it.firstOrNull { item -> item.state() == ItemState.PURCHASED }
            if (purchase == null) {
                EditionState(
                    code = 2,
                    errorCode = PurchaseStatus.NOT_PURCHASED,
                    key = null,
                    purchase = null,
                    errorMessage = "no purchases"
                )
            } else {
                val purchaseVerifier = getPurchaseVerifier()
                val state = purchaseVerifier.invoke(purchase)
                System.currentTimeMillis()
                state
            }
        }, scope, DispatcherHolder.mainDispatcher)
            .onComplete { result -> reportResult(featureState, event, result) }
    }

    fun verify(purchase: SyncItem) {
        // Only success reaches dispatch. A failed verification produces no listener callback.
        TaskExtKt.asTaskIn(getPurchaseVerifier().simplify(purchase), AppScopeHolder.instance.scope, DispatcherHolder.mainDispatcher)
            .onSuccess(onResult = {
                dispatch(it)
            })
            .launch()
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
        featureState: FeatureState,
        event: Int,
        result: Result3<EditionState>
    ) {
        // A failed task skips dispatch but is still reported, with result false and a null error
        // code and product id.
        val state = result.valueOrNull
        if (state != null) {
            dispatch(state)
        }
        PropertyUpdater.instance.update(
            priority = dispatcher.getPriority(),
            purchase = featureState,
            errorCode = state?.errorCode,
            event = event,
            result = state != null,
            productId = state?.purchase?.key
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
