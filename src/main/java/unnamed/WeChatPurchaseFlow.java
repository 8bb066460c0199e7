/*
 * Starts a payment for a currency-amount item in two stages. purchase checks, in a fixed order,
 * for an order already in progress, an unsupported item, an unavailable billing service and a
 * missing payment app. If every check passes, it sets isOrdering, starts an asynchronous order
 * request tied to the activity's lifecycle scope, and returns OK right away. When that request
 * finishes, onPurchaseSuccess hands the pre-order to startWeChatPay and onPurchaseError only
 * clears the flag, so a new purchase can start in either case.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;

import core.kit.CoreApp;
import kotlin.Unit;

public final class WeChatPurchaseFlow extends PurchaseFlow {

    public final WeChatPlugin billing;
    public boolean isOrdering;

    public WeChatPurchaseFlow(WeChatPlugin session) {
        super();
        // getClass on the argument acts as a null check and throws NullPointerException before the
        // field is set.
        session.getClass();
        this.billing = session;
    }

    @Override
    public PaymentResult purchase(FragmentActivity activity, ScheduledTask task) {
        activity.getClass();
        task.getClass();
        // Each check returns early, so an item can only ever get the first error that matches it.
        if (this.isOrdering) {
            return new PaymentResult(PaymentError.ERROR, "Already ordering", null, 4, null);
        }
        if (!(task instanceof CurrencyAmount)) {
            return new PaymentResult(PaymentError.ITEM_UNAVAILABLE, "Not supported", null, 4, null);
        }
        if (!this.billing.isSupported()) {
            return new PaymentResult(PaymentError.SERVICE_DISCONNECTED, "disconnected", null, 4, null);
        }
        if (!this.billing.isWeChatInstalled()) {
            return new PaymentResult(PaymentError.PAYMENT_APP_NOT_INSTALLED, "disconnected", null, 4, null);
        }
        // The flag is set before the request starts, so a second purchase call made while the
        // request is still running gets the "Already ordering" error.
        isOrdering = true;
        OrderParams params = new OrderParams(this.billing.getSettings().getMerchId(),
                ((CurrencyAmount) task).getAmount().getAmount());
        FlowBuilder.createTask(new WechatOrderRequest(this.billing.getSettings()).asTask(params),
                        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity))
                .onSuccess(result -> onPurchaseSuccess(task, this, result))
                .onError(error -> onPurchaseError(this, error))
                .start();
        // OK here means only that the order request has started; the outcome of the payment is not
        // known when this value is returned.
        return new PaymentResult(PaymentError.OK, "Not supported", null, 4, null);
    }

    public static Unit onPurchaseError(WeChatPurchaseFlow flow, Throwable error) {
        error.getClass();
        // Clearing the flag is the only work done on error, so the caller gets no failure result
        // from this class.
        flow.isOrdering = false;
        return Unit.INSTANCE;
    }

    public static Unit onPurchaseSuccess(ScheduledTask iShoppingItem, WeChatPurchaseFlow weChatPurchaseFlow, PreOrder preOrder) {
        preOrder.getClass();
        // The payment request is sent before the flag is cleared.
        weChatPurchaseFlow.startWeChatPay(preOrder);
        weChatPurchaseFlow.isOrdering = false;
        return Unit.INSTANCE;
    }

    public final void startWeChatPay(PreOrder preOrder) {
        // The pending order ids are saved before the request is sent, so they are already stored
        // when the payment app responds.
        billing.getConfig().setPendingOrder(preOrder.getPreOrderId(), preOrder.getOutTradeNo());
        WechatOrder wechat = preOrder.getPreOrder();
        PayReq payReq = new PayReq();
        payReq.appId = wechat.getAppId();
        payReq.partnerId = wechat.getPartnerId();
        payReq.prepayId = wechat.getPrepayId();
        // The package value is the running app's package name, not a field taken from the
        // pre-order.
        payReq.packageValue = CoreApp.Companion.getInstance().getPackageName();
        payReq.nonceStr = wechat.getNonceStr();
        payReq.timeStamp = wechat.getTimestamp();
        payReq.sign = wechat.getSign();
        billing.getApi().sendReq(payReq);
    }
}
