/*
 * Gives each BaseActivity one PopupQueueComp, created lazily and cached in the activity's parts
 * map under a key built from the class. It is returned as DialogView2 to activities, fragments and
 * fragment delegates. Also resolves an activity's tag text from a resource id.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;

import java.util.Map;

public final class ComponentAccess {
   public static final DialogView2 getComponent(BaseActivity activity) {
      String key = "dynamic_comp_" + String.valueOf(PopupQueueComp.class);
      Map<String, Object> parts = activity.getParts();
      Object component;
      // Only the first call for an activity creates and attaches the component. Later calls get
      // the cached instance, so attach runs once per parts map.
      if ((component = parts.get(key)) == null) {
         PopupQueueComp created = new PopupQueueComp();
         component = created;
         created.attach(activity);
         parts.put(key, component);
      }

      return (DialogView2)component;
   }

   public static final DialogView2 getComponent(Fragment fragment) {
      FragmentActivity activity = fragment.getActivity();
      BaseActivity baseActivity;
      if (activity instanceof BaseActivity) {
         baseActivity = (BaseActivity)activity;
      } else {
         baseActivity = null;
      }

      // A fragment hosted by another activity type, or with no activity, gets null.
      return baseActivity != null ? getComponent(baseActivity) : null;
   }

   public static final DialogView2 getComponent(FragmentLifecycleDelegate delegate) {
      FragmentActivity activity = delegate.getActivity();
      BaseActivity baseActivity;
      if (activity instanceof BaseActivity) {
         baseActivity = (BaseActivity)activity;
      } else {
         baseActivity = null;
      }

      return baseActivity != null ? getComponent(baseActivity) : null;
   }

   public static final String getTag(Activity activity) {
      int resId = Layouts.resolveId(activity);
      // An id of 0 means none and yields null.
      return resId == 0 ? null : AppContext2.get().getString(resId);
   }
}
