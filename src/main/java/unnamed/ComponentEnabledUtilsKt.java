/*
 * Enables, disables and queries the enabled state of this app's services and receivers through
 * PackageManager. setServiceEnabled and setReceiverEnabled build a ComponentName and call
 * setComponentEnabled, passing a function object that reads the current state back through
 * isServiceEnabled or isReceiverEnabled. Those query methods trust an explicit enabled setting.
 * Only when the setting is the default do they read the manifest flag, and they cache that answer
 * in a map shared by services and receivers.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import kotlin.jvm.functions.Function2;

public final class ComponentEnabledUtilsKt {
    public static final String TAG = Logger4.createTag("PackageManagerHelper");
    /**
     * Keyed by ComponentName and guarded by synchronizing on the map itself. It only ever receives
     * manifest answers for components whose setting was the default.
     */
    public static final HashMap<ComponentName, Boolean> enabledCache = new HashMap<>();

    /**
     * Writes the setting only when the wanted state differs from what isEnabledAction reports, so
     * repeating a call with the same value makes no PackageManager change. DONT_KILL_APP keeps the
     * app process alive through the change.
     */
    public static final void setComponentEnabled(PackageManager pm, ComponentName name, boolean enable,
            Function2<? super PackageManager, ? super ComponentName, Boolean> isEnabledAction) {
        try {
            if (enable != isEnabledAction.invoke(pm, name).booleanValue()) {
                pm.setComponentEnabledSetting(name, enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                Logger4.getInstance().verbose(TAG, name.getClassName() + " " + (enable ? "enabled" : "disabled"));
            }

        } catch (Exception e) {
            // Any failure, including one thrown by the query function, is logged here and not
            // passed to the caller.
            Logger4.getInstance().fatal(TAG, name.getClassName() + " could not be " + (enable ? "enabled" : "disabled"), e);
        }
    }

    public static final boolean queryServiceEnabled(PackageManager packageManager, ComponentName componentName) {
        int setting = packageManager.getComponentEnabledSetting(componentName);
        // An explicit setting wins: enabled gives true, any other non-default state gives false,
        // and the cache is not consulted.
        if (setting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            return setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } else {
            // The lock covers only map access and not the PackageManager call below. Two threads
            // may therefore both look up a missing entry and each store the same answer.
            synchronized(enabledCache) {
                Boolean cached = enabledCache.get(componentName);
                if (cached != null) {
                    return cached;
                }
            }

            boolean enabled = false;

            try {
                // MATCH_DISABLED_COMPONENTS lets the lookup return info even for a disabled
                // component, so its manifest enabled flag can be read.
                ComponentInfo serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.MATCH_DISABLED_COMPONENTS);
                if (serviceInfo != null) {
                    enabled = serviceInfo.enabled;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A component missing from the manifest is logged and then cached as false.
                Logger4.getInstance().warn(TAG, componentName.getClassName() + " could not be found in manifest", e);
            }

            synchronized(enabledCache) {
                // An explicit setting never reaches this branch, so a later setComponentEnabled
                // call does not need to remove this entry.
                enabledCache.put(componentName, enabled);
                return enabled;
            }
        }
    }

    /**
     * Named entry point that ServiceEnabledFunction calls; it only delegates.
     */
    public static final boolean isServiceEnabled(PackageManager packageManager, ComponentName componentName) {
        return queryServiceEnabled(packageManager, componentName);
    }

    public static final void setServiceEnabled(Context context, Class<?> serviceClass, boolean enabled) {
        PackageManager pm = context.getPackageManager();
        setComponentEnabled(pm, new ComponentName(context, serviceClass), enabled, ServiceEnabledFunction.INSTANCE);
    }

    /**
     * Same steps as queryServiceEnabled, but reads receiver info. Its results go into the same
     * cache.
     */
    public static final boolean queryReceiverEnabled(PackageManager packageManager, ComponentName componentName) {
        int setting = packageManager.getComponentEnabledSetting(componentName);
        if (setting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            return setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        } else {
            synchronized(enabledCache) {
                Boolean cached = enabledCache.get(componentName);
                if (cached != null) {
                    return cached;
                }
            }

            boolean enabled = false;

            try {
                ComponentInfo receiverInfo = packageManager.getReceiverInfo(componentName, PackageManager.MATCH_DISABLED_COMPONENTS);
                if (receiverInfo != null) {
                    enabled = receiverInfo.enabled;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger4.getInstance().warn(TAG, componentName.getClassName() + " could not be found in manifest", e);
            }

            synchronized(enabledCache) {
                enabledCache.put(componentName, enabled);
                return enabled;
            }
        }
    }

    public static final boolean isReceiverEnabled(PackageManager packageManager, ComponentName componentName) {
        return queryReceiverEnabled(packageManager, componentName);
    }

    /**
     * ReceiverEnabledFunction supplies the current-state check, so the setting is written only
     * when it actually changes.
     */
    public static final void setReceiverEnabled(Context context, Class<?> receiverClass, boolean enabled) {
        PackageManager pm = context.getPackageManager();
        setComponentEnabled(pm, new ComponentName(context, receiverClass), enabled, ReceiverEnabledFunction.INSTANCE);
    }
}
