/*
 * Holds a named feature's three pluggable parts, a register, a payment flow and a login hook, plus
 * a callback for payment results. All three parts must be set through the setters before
 * initialize, which starts them with the Application in a fixed order. Results reach the callback
 * through postResult, on the main thread.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public abstract class FeatureModule {
   public AppAttachable login;
   public final String moduleName;
   public PurchaseFlow payment;
   public kotlin.jvm.functions.Function1<PaymentResult, kotlin.Unit> resultCallback;
   public BaseRegister register;

   public FeatureModule(String moduleName) {
      super();
      this.moduleName = moduleName;
   }

   /**
    * An unset login is passed to throwLateinitNotInitialized with its property name; the null
    * return after it is reached only if that call returns.
    */
   public final AppAttachable getLogin() {
      AppAttachable login = this.login;
      if (login != null) {
         return login;
      } else {
         KotlinStubsKt.throwLateinitNotInitialized("login");
         return null;
      }
   }

   /**
    * Same unset check as getLogin, for payment.
    */
   public final PurchaseFlow getPayment() {
      PurchaseFlow payment = this.payment;
      if (payment != null) {
         return payment;
      } else {
         KotlinStubsKt.throwLateinitNotInitialized("payment");
         return null;
      }
   }

   public final BaseRegister getRegister() {
      BaseRegister register = this.register;
      if (register != null) {
         return register;
      } else {
         KotlinStubsKt.throwLateinitNotInitialized("register");
         return null;
      }
   }

   public boolean handleActivityResult(FragmentActivity activity, Intent intent) {
      return false;
   }

   /**
    * If register, payment or login is missing, the failed check goes to StateErrors.fail and
    * nothing is started. Otherwise register and payment are initialised before login is attached.
    */
   public void initialize(Application app) {
      if (this.register != null) {
         if (this.payment != null) {
            if (this.login != null) {
               this.getRegister().init(app);
               this.getPayment().init(app);
               this.getLogin().onAppAttached(app);
               return;
            }

            StateErrors.fail("Check failed.");
            return;
         }

         StateErrors.fail("Check failed.");
         return;
      }

      StateErrors.fail("Check failed.");
   }

   public boolean isAvailable() {
      return true;
   }

   public final void postResult(final PaymentResult result) {
      // Read once into a local so a concurrent setResultCallback can't swap the callback between
      // the null check and the call; with no callback the result is dropped.
      final kotlin.jvm.functions.Function1<PaymentResult, kotlin.Unit> callback = this.resultCallback;
      if (callback != null) {
         if (MainThreadPoster.isMainThread()) {
            callback.invoke(result);
         } else {
            MainThreadPoster.getMainHandler().post(new ResultPoster(callback, result));
         }
      }
   }

   public final void setLogin(AppAttachable login) {
      this.login = login;
   }

   public final void setPayment(PurchaseFlow payment) {
      this.payment = payment;
   }

   public final void setRegister(BaseRegister register) {
      this.register = register;
   }

   public final void setResultCallback(kotlin.jvm.functions.Function1<PaymentResult, kotlin.Unit> resultCallback) {
      this.resultCallback = resultCallback;
   }
}
