package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentFactory extends FragmentPagerBase<Class<?>> {
   public final ActionMode owner;

   public FragmentFactory(ActionMode owner, FragmentManager fragment, Lifecycle lifecycle) {
      super(fragment, lifecycle);
      this.owner = owner;
   }

   @Override
   public BaseFragment5 create(Class<?> t) {
      FragmentTypes.TypeKey types = FragmentTypes.TYPES;
      BaseFragment5 fragment;
      if (Intrinsics.areEqual(t, types.getListClass())) {
         fragment = new TrackedFragment();
      } else if (Intrinsics.areEqual(t, types.getDetailClass())) {
         fragment = LayoutScreenFragment.Companion.create();
      } else {
         CommonUtilsKt.notImplemented("Frag " + t + " is not supported");
         FlowUtil.unreachable();
         fragment = null;
      }

      return fragment;
   }
}
