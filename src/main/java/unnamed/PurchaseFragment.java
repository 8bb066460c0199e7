/*
 * Handles a channel message by starting the payment flow. A global flag or an already cached
 * edition state skips the check; otherwise the edition state is validated first. A validation
 * result that is not PURCHASED opens the purchase dialog. Closing shows a toast and validates
 * again.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

public final class PurchaseFragment extends BindingFragment implements ChannelListener, BaseComponent {
   public static final PurchaseFragment.Companion Companion = new PurchaseFragment.Companion(null);
   /**
    * Static, so every instance shares it; Companion.getLaunchWithoutCheck reads it through the
    * delegated-property reference.
    */
   public static final GuardedValue<Boolean> launchWithoutCheckState$delegate = new GuardedValue<>(Boolean.FALSE, null, null, null);
   /**
    * Null until a validation succeeds; once set, onMessage launches the flow directly without
    * validating again.
    */
   public EditionState purchaseResult;

   /**
    * Success callback of the validation in onMessage: always caches the result, and shows the
    * dialog only when it is not PURCHASED.
    */
   public static Unit applyPurchase$lambda$3(PurchaseFragment fragment, EditionState result) {
      fragment.purchaseResult = result;
      if (result.getState() != EditionStatus.PURCHASED) {
         fragment.showPurchaseDialog(result);
      }

      return Unit.INSTANCE;
   }

   /**
    * Same handling as applyPurchase$lambda$3, used for the validation started by onClose.
    */
   public static Unit applyPurchaseOnResume$lambda$4(PurchaseFragment fragment, EditionState result) {
      fragment.purchaseResult = result;
      if (result.getState() != EditionStatus.PURCHASED) {
         fragment.showPurchaseDialog(result);
      }

      return Unit.INSTANCE;
   }

   /**
    * Validation errors in onMessage only produce a generic error toast; the throwable is not
    * inspected.
    */
   public static Unit showError$lambda$1(Throwable error) {
      ResourceToaster.showToast$default(AppContext2.getMessage(), ResourceIds10.genericError, null, 0, 6, null);
      return Unit.INSTANCE;
   }

   /**
    * Errors from the validation in onClose are dropped.
    */
   public static Unit ignoreError$lambda$2(Throwable error) {
      return Unit.INSTANCE;
   }

   public static final GuardedValue<Boolean> getLaunchWithoutCheckState() {
      return launchWithoutCheckState$delegate;
   }

   /**
    * The fragment from getFragment is notified even when detached, but the payment starts only
    * while an activity is attached.
    */
   public final void launchPurchaseFlow(ScheduledTask task) {
      Fragment fragment = this.getFragment();
      PurchaseLaunchListener listener;
      if (fragment instanceof PurchaseLaunchListener) {
         listener = (PurchaseLaunchListener)fragment;
      } else {
         listener = null;
      }

      if (listener != null) {
         listener.onPurchaseLaunch();
      }

      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         this.getComponent().getLayer().getPayment().purchase(activity, task);
      }

   }

   /**
    * With neither flag nor cached result, validation runs on this fragment's lifecycle scope and
    * its success only caches or shows the dialog, so the flow launches on a later message.
    */
   @Override
   public void onMessage(ScheduledTask task) {
      if (Companion.getLaunchWithoutCheck()) {
         this.launchPurchaseFlow(task);
      } else if (this.purchaseResult != null) {
         this.launchPurchaseFlow(task);
      } else {
         this.getComponent().createRouter()
             .validate(2, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this))
             .onSuccess(result -> applyPurchase$lambda$3(this, result))
             .onError(PurchaseFragment::showError$lambda$1)
             .start();
      }

   }

   /**
    * Does nothing when the fragment has no activity.
    */
   public final void showPurchaseDialog(EditionState state) {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         this.getComponent().createSpec().onAction(activity, state);
      }

   }

   @Override
   public SessionComponent getComponent() {
      return BaseComponent.super.getComponent();
   }

   @Override
   public <T> T requireInstance(Class<T> type) {
      return BaseComponent.super.requireInstance(type);
   }

   /**
    * Validating again refreshes purchaseResult and reopens the dialog while the state is still not
    * PURCHASED.
    */
   @Override
   public void onClose() {
      ResourceToaster.showToast$default(AppContext2.getMessage(), ResourceIds10.closeMessage, null, 0, 6, null);
      this.getComponent().createRouter()
          .validate(2, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this))
          .onSuccess(result -> applyPurchaseOnResume$lambda$4(this, result))
          .onError(PurchaseFragment::ignoreError$lambda$2)
          .start();
   }

   @Override
   public <T> T findInstance(Class<T> type, Object argument) {
      return BaseComponent.super.findInstance(type, argument);
   }

   public static final class Companion {
      /**
       * The single property reference handed to the delegate's getValue.
       */
      public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new kotlin.jvm.internal.MutablePropertyReference1Impl(Companion.class, "launchWithoutCheck", "getLaunchWithoutCheck()Z", 0)};

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final boolean getLaunchWithoutCheck() {
         return (Boolean)PurchaseFragment.getLaunchWithoutCheckState().getValue(this, $$delegatedProperties[0]);
      }
   }
}
