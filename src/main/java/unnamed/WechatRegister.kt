/*
 * Backs the purchase abstraction with a payment SDK. Offer queries keep only results matching the
 * requested keys. Purchase queries check activation of the last stored purchase for the configured
 * user. Code activation sends the code with the client credentials. Pay responses go through
 * several checks before triggering code activation. A weakly held listener decides whether an
 * order was already handled.
 */
package unnamed

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import java.lang.ref.WeakReference

class WechatRegister(private val services: WeChatPlugin) : BaseRegister(), BaseViewModel {

    companion object {}

    /**
     * Held weakly, so registering does not keep the listener alive. When it is absent or
     * collected, isAlreadyProcessed answers false.
     */
    private var listenerRef: WeakReference<BaseViewModel.Listener>? = null

    override fun queryOffers(products: List<ItemKey>): UseCase<Unit, List<ScheduledTask>> =
        OffersRequest(services.settings.appId)
            .build()
            .asTask<Unit, WechatSku>(products)
            .map { results ->
                results.mapNotNull { it.findPurchaseItem(products) }
            }

    override fun queryPurchases(vararg types: PayType): UseCase<Unit, List<Item>> {
        // An empty vararg counts as in-app. A call naming only other types gets an empty list
        // without building a request.
        val onlyInApp = types.isEmpty() || types.contains(PayType.INAPP)
        if (!onlyInApp) {
            return UseCase.HOLDER.success(emptyList())
        }
        val custId = services.config.userId
        val lastPurchase = services.config.lastPurchase
        // With no user id or no stored purchase there is nothing to check, so success with an
        // empty list is returned.
        if (custId.isNullOrEmpty() || lastPurchase == null) {
            return UseCase.HOLDER.success(emptyList())
        }
        return IsActivatedRequest(services.settings)
            .build()
            .asTask(
                ActivationParams(lastPurchase.outTradeNumber, custId)
            )
            .map { state ->
                listOf(PurchaseSync(state))
            }
    }

    override fun getCodeActivation(code: String): UseCase<Unit, Item> =
        ActivateRequest(services.settings)
            .build()
            .asTask(
                ActivationParams2(
                    code,
                    services.settings.clientId,
                    services.settings.secret,
                    services.settings.token
                )
            )
            .map { state -> PurchaseSync(state) }

    override fun setListener(listener: BaseViewModel.Listener?) {
        // The old reference is cleared first, so passing null just removes the listener.
        listenerRef?.clear()
        listenerRef = null
        if (listener == null) return
        listenerRef = WeakReference(listener)
    }

    fun onPayResponse(resp: PayResp) {
        // Any non-OK error code is ignored silently.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return
        }
        // The prepay id is the key used to look up the stored order id.
        val transactionId = resp.prepayId
        if (transactionId.isNullOrEmpty()) {
            return
        }
        val orderId = services.config.orderFor(transactionId)
        if (orderId.isNullOrEmpty()) {
            return
        }
        if (isAlreadyProcessed(orderId, transactionId)) {
            return
        }
        // The order id stored for this prepay id is sent as the activation code; failures are
        // dropped, so the module's result callback only hears of success.
        FlowBuilder.createTask(getCodeActivation(orderId), Dispatchers2.instance.scope)
            .onSuccess { _ ->
                services.postResult(PaymentResult(PaymentError.OK, "queried", null))
            }
            .start()
    }

    // Lets the current listener report whether it has already handled this order.
    fun isAlreadyProcessed(orderId: String, transactionId: String): Boolean {
        // A missing listener, or one already collected, is treated as not processed.
        val processed = listenerRef?.get()?.isProcessed(orderId, transactionId) ?: false
        if (processed) {
            return true
        }
        return false
    }

}
