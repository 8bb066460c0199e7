/*
 * Turns the raw binder from an Android service connection into a CustomTabsClient and hands it to
 * the subclass. setApplicationContext has to be called before the service connects; otherwise no
 * client is made and the case goes to Errors3.fail.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Set only through setApplicationContext; null until then.
     */
    private Context mApplicationContext;

    public abstract void onCustomTabsServiceConnected(
            ComponentName componentName, CustomTabsClient customTabsClient);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (mApplicationContext != null) {
            // The binder is wrapped through the service stub's asInterface and paired with the
            // component name and the stored context.
            onCustomTabsServiceConnected(componentName,
                    new CustomTabsClient(ICustomTabsService.Stub.asInterface(iBinder),
                            componentName, mApplicationContext) {});
        } else {
            Errors3.fail(
                    "Custom Tabs Service connected before an applicationcontext has been provided.");
        }
    }

    /**
     * Sets the {@link Context} used to build the client once the service is connected.
     *
     * @param context The application {@link Context}.
     */
    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }
}
