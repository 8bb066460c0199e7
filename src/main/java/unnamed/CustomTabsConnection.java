/*
 * Binds to a Custom Tabs service connection. When the service connects, it wraps the binder in a
 * session built with the stored application context and passes that session to the subclass
 * callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsConnection implements ServiceConnection {
   private Context mApplicationContext;

   public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsSessionImpl session);

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      if (this.mApplicationContext != null) {
         CustomTabsSessionImpl session = new CustomTabsSessionImpl(ServiceStubs.Stub.asInterface(binder), name, this.mApplicationContext) {};
         this.onCustomTabsServiceConnected(name, session);
      } else {
         StateErrors.fail("Custom Tabs Service connected before an applicationcontext has been provided.");
      }

   }

   /**
    * Must be called before the binding connects. Otherwise onServiceConnected goes to
    * StateErrors.fail instead of building a session.
    */
   public void setApplicationContext(Context context) {
      this.mApplicationContext = context;
   }
}
