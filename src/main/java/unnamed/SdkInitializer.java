/*
 * One-time SDK setup. initialize checks the context, then runs a fixed sequence of init and
 * registration calls on the first call only.
 */
package unnamed;

import android.content.Context;

public class SdkInitializer {
    public boolean initialized;

    public final void checkContext(Context context) {
        // Fails through Checks on a null context before any state changes.
        Checks.checkNotNull(context, "Application Context cannot be null");
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public String getVersion() {
        return "1.4.9-Unity3d";
    }

    public void initialize(Context context) {
        checkContext(context);
        if (!isInitialized()) {
            // The flag is set before the setup calls, so a repeated call, even one made while
            // setup is still running, skips them.
            setInitialized(true);
            ContextManager.getInstance().init(context);
            ContextRegistry.getInstance().register(context);
            UiModeHelper.init(context);
            ContextSetup.init(context);
            HdmiAudioMonitor.registerHdmiReceiver(context);
            ContextTracker.getInstance().init(context);
            DateTracker.getInstance().init(context);
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
