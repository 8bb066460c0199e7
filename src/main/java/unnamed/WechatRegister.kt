package unnamed

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import java.lang.ref.WeakReference

class WechatRegister(private val services: WeChatPlugin) : BaseRegister(), BaseViewModel {

    companion object {}

    private var listenerRef: WeakReference<BaseViewModel.Listener>? = null

    override fun queryOffers(products: List<ItemKey>): UseCase<Unit, List<ScheduledTask>> =
        OffersRequest(services.settings.appId)
            .build()
            .asTask<Unit, WechatSku>(products)
            .map { results ->
                results.mapNotNull { it.findPurchaseItem(products) }
            }

    override fun queryPurchases(vararg types: PayType): UseCase<Unit, List<Item>> {
        // No types means all types; only in-app purchases are checked here, so any other request
        // gets an empty list.
        val onlyInApp = types.isEmpty() || types.contains(PayType.INAPP)
        if (!onlyInApp) {
            return UseCase.DEFAULT.just(emptyList())
        }
        val custId = services.config.userId
        val lastPurchase = services.config.lastPurchase
        // Without a stored user id and last purchase there is no order to check, so no request is
        // sent.
        if (custId.isNullOrEmpty() || lastPurchase == null) {
            return UseCase.DEFAULT.just(emptyList())
        }
        return IsActivatedRequest(services.settings.appId)
            .build()
            .asTask(
                ActivationParams(
                    outTradeNumber = lastPurchase.outTradeNumber,
                    custId = custId
                )
            )
            .map { state ->
                listOf(PurchaseSync(state))
            }
    }

    override fun getCodeActivation(code: String): UseCase<Unit, Item> =
        ActivateRequest(services.settings.appId)
            .build()
            .asTask(
                ActivationParams2(
                    inviteCode = code,
                    appId = services.settings.clientId,
                    secret = services.settings.secret,
                    token = services.settings.token
                )
            )
            .map { state -> PurchaseSync(state) }

    override fun setListener(listener: BaseViewModel.Listener?) {
        listenerRef?.clear()
        listenerRef = null
        if (listener == null) return
        // Held weakly so this register does not keep the listener alive; passing null only clears
        // it.
        listenerRef = WeakReference(listener)
    }

    fun onPayResponse(resp: PayResp) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return
        }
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
        // dropped, so the listener only hears of success.
        getCodeActivation(orderId)
            .asTaskOn(Dispatchers2.instance.scope)
            .onSuccess { purchase ->
                notifyListener(PaymentResult(PaymentError.OK, "queried", null), listOf(purchase))
            }
            .onFailure { }
            .execute()
    }

    // Lets the current listener report whether it has already handled this order.
    fun isAlreadyProcessed(orderId: String, transactionId: String): Boolean {
        // With no listener, or one already collected, the order counts as unprocessed and
        // activation goes ahead.
        val processed = listenerRef?.get()?.isProcessed(orderId, transactionId) ?: false
        if (processed) {
            return true
        }
        return false
    }

}
