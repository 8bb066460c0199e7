package unnamed;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

/** A payment module's purchase part (FeatureModule.payment): starts the payment of one offer. */
public abstract class PurchaseFlow {
    /** Called once when the module starts (FeatureModule.initialize); nothing to set up here. */
    public void init(Application app) {
    }

    public abstract PaymentResult purchase(FragmentActivity activity, ScheduledTask task);
}
