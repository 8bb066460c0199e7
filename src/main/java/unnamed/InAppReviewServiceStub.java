/*
 * Turns an IBinder into a BundleResultListener: an in-process object is returned directly, and a
 * remote binder is wrapped in a ServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends BinderBase implements BundleResultListener {
    public static BundleResultListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // This is non-null only when the binder lives in this process and was registered under
        // this descriptor.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");

        if (localInterface instanceof BundleResultListener) {
            return (BundleResultListener) localInterface;
        }
        return new ServiceProxy(binder);
    }

    protected InAppReviewServiceStub() {
        super(null);
    }
}
