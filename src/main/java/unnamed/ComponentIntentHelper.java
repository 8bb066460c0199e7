/*
 * Stores FragmentLifecycleBridge classes as serializable Intent extras and later turns them back
 * into an ActionContext for an activity. putComponentClass writes a class under a key.
 * createActivityHelper reads the class under "opt_activity_helper_component" and, optionally, the
 * one under "opt_activity_helper_component_secondary". It instantiates each by reflection and adds
 * them to the chain in that order. createHelperOrFinish runs this on an activity's own intent and
 * can finish the activity when nothing was built. The $default methods fill omitted arguments
 * according to a bit mask.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ComponentIntentHelper {
    public static final ComponentIntentHelper INSTANCE = new ComponentIntentHelper();

    /**
     * Bit 2 of mask stands for the omitted shouldfinish argument and makes it true, so by default
     * an activity without a usable component is finished.
     */
    public static ActionContext createHelperOrFinish$default(ComponentIntentHelper helper,
                                                       Activity activity, boolean shouldfinish, int mask, Object handler) {
        if ((mask & 2) != 0) {
            shouldfinish = true;
        }
        return helper.createHelperOrFinish(activity, shouldfinish);
    }

    /**
     * Bit 2 of mask stands for the omitted key and substitutes the primary extra key.
     */
    public static Class getComponentClass$default(ComponentIntentHelper helper, Intent intent,
                                                  String key, int mask, Object handler) {
        if ((mask & 2) != 0) {
            key = "opt_activity_helper_component";
        }
        return helper.getComponentClass(intent, key);
    }

    /**
     * Returns null when the primary class is missing or newInstanceOrNull yields null. The
     * secondary component is optional and is skipped on the same conditions, so a returned chain
     * holds one or two items, primary first.
     */
    public final ActionContext createActivityHelper(Intent intent) {
        Class<? extends FragmentLifecycleBridge> componentClass = getComponentClass$default(this, intent,
                null, 2, null);
        FragmentLifecycleBridge componentInstance = componentClass == null ? null : ReflectUtils.newInstanceOrNull(componentClass);
        if (componentInstance == null) {
            return null;
        }
        ActionContext requestChain = new ActionContext();
        ActionContext.addItemDefault(requestChain, componentInstance, null, 2, null);
        Class<? extends FragmentLifecycleBridge> secondaryComponentClz = getComponentClass(intent,
                "opt_activity_helper_component_secondary");
        FragmentLifecycleBridge compInst = secondaryComponentClz == null ? null : ReflectUtils.newInstanceOrNull(secondaryComponentClz);
        if (compInst != null) {
            ActionContext.addItemDefault(requestChain, compInst, null, 2, null);
        }
        return requestChain;
    }

    /**
     * Here the key is the third argument, so its default is selected by bit 4 rather than bit 2.
     */
    public static void putComponentClass$default(ComponentIntentHelper helper, Intent intent,
                                         Class componentClass, String key, int mask, Object handler) {
        if ((mask & 4) != 0) {
            key = "opt_activity_helper_component";
        }
        helper.putComponentClass(intent, componentClass, key);
    }


    public final Class<? extends FragmentLifecycleBridge> getComponentClass(Intent intent,
                                                                       String extraKey) {
        Class clz;
        if (intent != null) {
            // Any exception while reading the extra is reported together with the intent and its
            // extras, and becomes a null result instead of propagating.
            try {
                clz = PendingIntentUtilsKt.getSerializableExtra(intent, extraKey, Class.class);
            } catch (Exception e) {
                ErrorReporter reporter = ErrorReporter.Companion.getInstance();
                Bundle bundle = intent != null ? intent.getExtras() : null;
                reporter.report(e, "Failed to retrieve clz from " + intent + ", extra " + bundle);
                return null;
            }
        } else {
            clz = null;
        }
        return clz;
    }

    public final void putComponentClass(Intent intent, Class<? extends FragmentLifecycleBridge> clz,
                                   String extraKey) {
        intent.putExtra(extraKey, clz);
    }

    public final ActionContext createHelperOrFinish(Activity activity, boolean shouldfinish) {
        ActionContext helper = this.createActivityHelper(activity.getIntent());
        // The activity is finished only when no helper was built and the caller asked for it. Null
        // is still returned, so callers must check it.
        if (helper == null && shouldfinish) {
            activity.finish();
        }
        return helper;
    }
}
