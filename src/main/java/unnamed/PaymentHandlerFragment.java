/*
 * Product list fragment that registers itself as the Dispatcher2 callback when created and removes
 * itself when destroyed. Product and offer clicks launch a payment through the payment flow, and
 * the check action opens a session dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Product list fragment that launches payments and reports a missing payment app.
 */
public final class PaymentHandlerFragment extends ProductListFragment implements ContentAccess, Dispatcher2.Callback {
    @Override
    public void onCreated(Bundle bundle) {
        super.onCreated(bundle);
        // Registration happens after the superclass setup so typed content is ready.
        this.getTypedContent().dispatch((Dispatcher2.Callback) this);
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Passing null unregisters the fragment so the dispatcher keeps no reference to it after
        // destruction.
        this.getTypedContent().dispatch((Dispatcher2.Callback) null);
    }

    @Override
    public void onProcessClicked(FragmentActivity activity, View view, AbstractAdSpec o) {
        PaymentResult result =  getPaymentFlow().getPaymentLauncher().getPaymentApi().launchPayment(activity, o);

        // Only a missing payment app is reported to the user here; every other result code is left
        // alone.
        if  (result.getCode() == BillingResponseCode.PAYMENT_APP_NOT_INSTALLED) {
        getPaymentFlow().getErrorHandler().showError(activity, result);
        }
    }

    @Override
    public void onOfferClicked(FragmentActivity activity, View view, AbstractAdSpec o) {
        PaymentResult result = this.getPaymentFlow().getPaymentLauncher().getPaymentApi().launchPayment(activity, o);

        if(result.getCode() == BillingResponseCode.PAYMENT_APP_NOT_INSTALLED) {
        this.getPaymentFlow().getErrorHandler().showError(activity, result);
        }
    }

    @Override
    public void onCheckClicked(FragmentActivity activity, View view) {
        this.getSession().showDialog(activity, this, this.getPaymentFlow(), this.getTypedContent());
    }

    /**
     * These three resolve to the ContentAccess default implementations.
     */
    @Override public Dispatcher2 getTypedContent() { return ContentAccess.super.getTypedContent(); }

    @Override public ContentSource getContentSource() { return ContentAccess.super.getContentSource(); }

    @Override public PaymentSession getSession() { return ContentAccess.super.getSession(); }

}
