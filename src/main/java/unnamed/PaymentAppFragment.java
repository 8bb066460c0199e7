/*
 * Product screen that registers itself as its view model's listener on restore and unregisters
 * when destroyed. A buy click and a product tap both start a purchase through the component's
 * payment layer. When the result reports the payment app as not installed, the result goes to the
 * component's spec. Process clicks show a confirmation, and isProcessed shows a message through
 * the router.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class PaymentAppFragment extends BaseProductFragment implements ScreenComponent, BaseViewModel.Listener {
  
  @Override
  public void onRestoreState(Bundle savedInstanceState) {
    super.onRestoreState(savedInstanceState);
    this.getViewModel().setListener(this);
  }
  
  @Override
  public void onDestroyed() {
    super.onDestroyed();
    // Clears the listener that onRestoreState set, so registration lasts only for the fragment's
    // lifetime.
    this.getViewModel().setListener((BaseViewModel.Listener) null);
  }
  
  @Override
  public BaseViewModel getViewModel() {
    return ScreenComponent.super.getViewModel();
  }
  
  @Override
  public BaseRegister getViewModelHolder() {
    return ScreenComponent.super.getViewModelHolder();
  }
  
  @Override
  public boolean isProcessed(String title, String message) {
    FragmentActivity activity = this.getActivity();
    if (activity == null) {
      return false;
    }
    if (activity.isFinishing()) {
      return false;
    }
    
    this.getRouter().showMessage(activity, this, this.getComponent(), this.getViewModel(), title, message);
    return true;
  }
  
  @Override
  public RetryDialogHelper getRouter() {
    return ScreenComponent.super.getRouter();
  }
  
  @Override
  public void onBuyClicked(FragmentActivity activity, View view, ScheduledTask product) {
    PaymentResult result = this.getComponent().getLayer().getPayment().purchase(activity, product);
    // Only the not-installed code is handled here. Every other result code is left alone by this
    // fragment.
    if (result.getCode() == PaymentError.PAYMENT_APP_NOT_INSTALLED) {
      this.getComponent().createSpec().onSelect(activity, result);
    }
    
  }
  
  @Override
  public void onProcessClicked(FragmentActivity activity, View view) {
    this.getRouter().showConfirm(activity, this, this.getComponent(), this.getViewModel());
  }
  
  @Override
  public void onProductTapped(FragmentActivity activity, View view, ScheduledTask product) {
    PaymentResult result = this.getComponent().getLayer().getPayment().purchase(activity, product);
    // Same handling as onBuyClicked: only the not-installed result is passed on.
    if (result.getCode() == PaymentError.PAYMENT_APP_NOT_INSTALLED) {
      this.getComponent().createSpec().onSelect(activity, result);
    }
    
  }
}
