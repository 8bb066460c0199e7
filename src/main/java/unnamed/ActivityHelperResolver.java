/*
 * Builds an ActionContext from component classes that an Intent carries as Serializable Class
 * extras. resolveHelper reads the class stored under "opt_activity_helper_component", creates an
 * instance with ClassNames.createInstance and adds it to a new ActionContext. It then does the
 * same for an optional class stored under "opt_activity_helper_component_secondary".
 * resolveFromActivity runs this on an activity's own intent. putComponentClass must use the same
 * key that getComponentClass later reads. The $default methods fill in omitted arguments from a
 * bit mask.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityHelperResolver {
   public static final ActivityHelperResolver INSTANCE = new ActivityHelperResolver();

   /**
    * Bit 2 of mask selects the default true for abortIfFail, so with mask 2 a passed false is
    * ignored and true is used.
    */
   public static ActionContext resolveFromActivity$default(ActivityHelperResolver resolver, Activity activity, boolean abortIfFail, int mask, Object marker) {
      return resolver.resolveFromActivity(activity, (mask & 2) != 0 ? true : abortIfFail);
   }

   /**
    * Bit 2 of mask replaces key with the primary extra name.
    */
   public static Class getComponentClass$default(ActivityHelperResolver resolver, Intent intent, String key, int mask, Object marker) {
      return resolver.getComponentClass(intent, (mask & 2) != 0 ? "opt_activity_helper_component" : key);
   }

   /**
    * Here the key is the third argument, so bit 4 of mask selects the default name instead of bit
    * 2.
    */
   public static void putComponentClass$default(ActivityHelperResolver resolver, Intent intent, Class componentClass, String key, int mask, Object marker) {
      resolver.putComponentClass(intent, componentClass, (mask & 4) != 0 ? "opt_activity_helper_component" : key);
   }

   public final ActionContext resolveFromActivity(Activity activity, boolean abortIfFail) {
      ActionContext helper = this.resolveHelper(activity.getIntent());
      // When no helper resolves and abortIfFail is set, the activity is finished and null is still
      // returned, so callers must check for null.
      if (helper == null && abortIfFail) {
         activity.finish();
         helper = null;
      }

      return helper;
   }

   public final ActionContext resolveHelper(Intent intent) {
      Class clz = getComponentClass$default(this, intent, null, 2, null);
      FragmentLifecycleDelegate newInstance = null;
      if(clz != null){
         newInstance = (FragmentLifecycleDelegate)ClassNames.createInstance(clz);
      }
      // A missing class or a null instance stops resolution here, and the secondary component is
      // never looked at.
      if(newInstance == null){
         return null;
      }
      ActionContext helper = new ActionContext();
      ActionContext.addItemDefault(helper, newInstance, null, 2, null);
      // The secondary class is optional; without it the context holds only the primary instance.
      Class<? extends FragmentLifecycleDelegate> secondaryClz = this.getComponentClass(intent, "opt_activity_helper_component_secondary");
      FragmentLifecycleDelegate secondaryNewInstance = null;
      if (secondaryClz != null){
         secondaryNewInstance = (FragmentLifecycleDelegate)ClassNames.createInstance(secondaryClz);
      }
      if(secondaryNewInstance != null) {
         ActionContext.addItemDefault(helper, secondaryNewInstance, null, 2, null);
      }
      return helper;
   }

   public final Class<? extends FragmentLifecycleDelegate> getComponentClass(Intent intent, String key) {
      Class clz;
      try {
         clz = null;
         if (intent != null) {
            clz = PendingIntentKt.getSerializableExtraCompat(intent, key, Class.class);
         }
      } catch (Exception e) {
         ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
         Bundle extras = intent != null ? intent.getExtras() : null;
         reporter.report(e, "Failed to retrieve clz from " + intent + ", extra " + extras);
         return null;
      }

      if (clz != null) {
         return clz;
      }

      return null;
   }

   public final void putComponentClass(Intent intent, Class<? extends FragmentLifecycleDelegate> componentClass, String key) {
      intent.putExtra(key, componentClass);
   }
}
