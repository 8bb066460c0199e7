/*
 * Launches a host activity whose intent carries FragmentLifecycleDelegate classes.
 * Launcher.createIntent stores a required primary class through ActivityHelperResolver and, when
 * given, a secondary class under its own key. onCreateEventManager hands this activity to the same
 * resolver to build the event manager each time one is created. The intent is built from the
 * application context, so callers need no activity of their own.
 */
package core.writer.activity.proxy;

import android.content.Intent;
import android.os.Bundle;

import core.base.arch.activity.BaseActivity;
import core.writer.App;

import unnamed.ActivityHelperResolver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentLifecycleDelegate;
import unnamed.ModuleHost2;
import unnamed.ThemedActivityMarker;

public final class ProxyActivity extends BaseActivity implements ThemedActivityMarker {
   public static final ProxyActivity.Launcher Companion;

   static {
      Companion = new ProxyActivity.Launcher((DefaultConstructorMarker)null);
   }

   @Override
   public ModuleHost2 onCreateEventManager(Bundle savedInstanceState) {
      return ActivityHelperResolver.createEventManager$default(ActivityHelperResolver.INSTANCE, this, false, 2, null);
   }

   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      // Applies the default (null) secondary component when bit 2 is set in mask.
      public static Intent createIntent$default(ProxyActivity.Launcher launcher, Class primaryComponentClass, Class secondaryComponentClass, int mask, Object unused) {
         // Example: with mask 2, the intent carries only the primary class, whatever secondary was
         // passed.
         if ((mask & 2) != 0) {
            secondaryComponentClass = null;
         }

         return launcher.createIntent(primaryComponentClass, secondaryComponentClass);
      }

      public final Intent createIntent(Class<? extends FragmentLifecycleDelegate> primaryComponentClass, Class<? extends FragmentLifecycleDelegate> secondaryComponentClass) {
         Intent intent = new Intent(App.Companion.getContext(), ProxyActivity.class);
         // The primary class goes in with a null key and mask 4, so the resolver's own key is used
         // for it.
         ActivityHelperResolver.putComponentClass$default(ActivityHelperResolver.INSTANCE, intent, primaryComponentClass, null, 4, null);
         // The secondary class uses a separate key, so it never overwrites the primary entry.
         if (secondaryComponentClass != null) {
            ActivityHelperResolver.INSTANCE.putComponentClass(intent, secondaryComponentClass, "opt_activity_helper_component_secondary");
         }

         return intent;
      }
   }
}
