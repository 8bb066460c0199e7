/*
 * Base for preference screens that are attached to a BaseActivity and a BaseScreen2 presenter,
 * then look up preferences by id through that presenter. Both references start null, and their
 * getters throw an uninitialized-property exception until attach or the setters run, so attach
 * must come before findPreferenceById or getActivity. One PreferenceChangeHandler is created
 * lazily on first use and shared as the change listener by every checkbox passed to
 * bindChangeHandler. The click, destroy and refresh hooks do nothing or return false unless a
 * subclass overrides them.
 */
package unnamed;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import core.base.arch.activity.BaseActivity;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePreferenceFragment {
   public static final BasePreferenceFragment.Companion Companion = new BasePreferenceFragment.Companion();
   public static final kotlin.Lazy<PreferenceChangeHandler> changeHandlerLazy;
   public BaseScreen2 presenter;
   public BaseActivity activity;

   static {
      Function0 initializer = BasePreferenceFragment::createChangeHandler;
      // NONE mode takes no lock, so if the handler is first requested from several threads at
      // once, more than one instance may be created.
      changeHandlerLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, initializer);
   }

   public static final void bindChangeHandler(CheckBoxPreference preference) {
      Companion.bindPreference(preference);
   }

   public static PreferenceChangeHandler createChangeHandler() {
      return new PreferenceChangeHandler();
   }

   public static final kotlin.Lazy getChangeHandlerLazy() {
      return changeHandlerLazy;
   }

   public final BaseScreen2 getPresenter() {
      BaseScreen2 current = this.presenter;
      if(current != null) {
         return current;
      }

      // This call always throws, so the return below is never reached; the message names the
      // property "frag".
      Intrinsics.throwUninitializedPropertyAccessException("frag");
      return null;
   }

   public boolean onPreferenceClick(Preference preference) {
      return false;
   }

   public void onDestroyHook() {
   }

   public void refreshState() {
   }

   public final void setActivity(BaseActivity activity) {
      this.activity = activity;
   }

   /**
    * The cast is unchecked, so asking for the wrong Preference subtype fails with
    * ClassCastException where the caller assigns the result, not here.
    */
   public final <T extends Preference> T findPreferenceById(int id) {
      Preference preference = this.getPresenter().findPreferenceById(id);
      if(preference != null) {
         return (T)preference;
      }

      // An id the presenter cannot find fails here instead of returning null.
      throw new IllegalStateException("Required value was null.");
   }

   public final void setPresenter(BaseScreen2 presenter) {
      this.presenter = presenter;
   }

   public final BaseActivity getActivity() {
      BaseActivity current = this.activity;
      if(current != null) {
         return current;
      }

      Intrinsics.throwUninitializedPropertyAccessException("activity");
      return null;
   }

   /**
    * Sets the activity first and then the presenter; after this call both getters return without
    * throwing.
    */
   public void attach(BaseActivity activity, BaseScreen2 presenter) {
      this.setActivity(activity);
      this.setPresenter(presenter);
   }

   public static final class Companion {
      public Companion() {
      }

      public final void bindPreference(CheckBoxPreference preference) {
         preference.setOnPreferenceChangeListener(this.getChangeHandler());
      }

      public final PreferenceChangeHandler getChangeHandler() {
         return (PreferenceChangeHandler)BasePreferenceFragment.getChangeHandlerLazy().getValue();
      }
   }
}
