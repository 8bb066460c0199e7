package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public abstract class FeatureModule {
   public AppAttachable login;
   public final String moduleName;
   public PaymentModel payment;
   public ResultCallback resultCallback;
   public ViewModel register;

   public FeatureModule(String moduleName) {
      super();
      this.moduleName = moduleName;
   }

   public final AppAttachable getLogin() {
      AppAttachable login = this.login;
      if (login != null) {
         return login;
      } else {
         KotlinStubsKt.throwLateinitNotInitialized("login");
         return null;
      }
   }

   public final PaymentModel getPayment() {
      PaymentModel payment = this.payment;
      if (payment != null) {
         return payment;
      } else {
         KotlinStubsKt.throwLateinitNotInitialized("payment");
         return null;
      }
   }

   public final ViewModel getRegister() {
      ViewModel register = this.register;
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
      final ResultCallback callback = this.resultCallback;
      if (callback != null) {
         if (MainThreadPoster.isMainThread()) {
            callback.onResult(result);
         } else {
            MainThreadPoster.getMainHandler().post(new ResultPoster(callback, result));
         }
      }
   }

   public final void setLogin(AppAttachable login) {
      this.login = login;
   }

   public final void setPayment(PaymentModel payment) {
      this.payment = payment;
   }

   public final void setRegister(ViewModel register) {
      this.register = register;
   }

   public final void setResultCallback(ResultCallback resultCallback) {
      this.resultCallback = resultCallback;
   }
}
