/*
 * Pager adapter keyed by class. createFragment maps the first billing default class to a
 * TrackedFragment and the second to a LayoutScreenFragment, and fails for any other class.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentFactory extends FragmentPagerBase<Class<?>> {
   public final FeatureKey owner;

   public FragmentFactory(FeatureKey owner, FragmentManager fragment, Lifecycle lifecycle) {
      super(fragment, lifecycle);
      this.owner = owner;
   }

   @Override
   public Fragment createFragment(Class<?> t) {
      BillingClassRegistry.ClassDefaults types = BillingClassRegistry.DEFAULTS;
      Fragment fragment;
      if (Intrinsics.areEqual(t, types.getFirstClass())) {
         fragment = new TrackedFragment();
      } else if (Intrinsics.areEqual(t, types.getSecondClass())) {
         fragment = LayoutScreenFragment.Companion.newInstance();
      } else {
         // The throw after notImplemented ends this branch, so fragment is assigned on every path
         // that reaches the return.
         CommonUtilsKt.notImplemented("Frag " + t + " is not supported");
         throw new KotlinNothingValueException();
      }

      return fragment;
   }
}
