/*
 * A toolbar item whose view is an empty FrameLayout with a subclass-chosen id, into which a
 * subclass-made fragment is placed. notifyHidden adds the fragment under the subclass tag and
 * records it in the field, and notifyShown removes it again. removeFragment finds the fragment by
 * tag and also drops the recorded one if that is a different object. Every step needs the
 * component's activity and its fragment manager, and does nothing without them.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;


public abstract class FragmentContainer extends ToolbarItemBase {
   public Fragment fragment;

   public FragmentContainer(int layoutId) {
      super(layoutId);
   }

   @Override
   public void notifyHidden() {
      super.notifyHidden();
      // Adds only while no fragment is recorded, so repeated calls do not stack fragments.
      if (this.fragment == null) {
         FragmentActivity activity = this.getComponent().getActivity();
         FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : null;
         if (manager != null) {
            // Clears any fragment already registered under the tag before adding a new one.
            this.removeFragment();
            Fragment fragment = this.createFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this.getContainerId(), fragment, this.getFragmentTag());
            // commit only schedules the transaction, so a lookup by tag may not see the new
            // fragment until the manager runs it.
            transaction.commit();
            this.fragment = fragment;
         }
      }

   }

   @Override
   public void notifyShown() {
      super.notifyShown();
      if (Layouts.isAlive(this.getComponent().getActivity())) {
         // Failures while removing the fragment are ignored.
         try {
            this.removeFragment();
         } catch (Throwable ignored) {
         }
      }

   }

   public final void removeFragment() {
      FragmentActivity activity = this.getComponent().getActivity();
      FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
      if (fragmentManager != null) {
         // When the tag finds nothing, the method returns and leaves the recorded field unchanged.
         Fragment fragment = fragmentManager.findFragmentByTag(this.getFragmentTag());
         if (fragment != null) {
            Fragment fragmentDefault = this.fragment;
            this.fragment = null;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            // The identity check keeps the same fragment from being removed twice in one
            // transaction.
            if (fragmentDefault != null && fragmentDefault != fragment) {
               transaction.remove(fragmentDefault);
            }

            transaction.commit();
         }
      }
   }

   @Override
   public View createView(LayoutInflater inflater, ViewGroup container) {
      Context context;
      // Falls back from the container's context to the activity, then to the app-wide context.
      if (container == null || (context = container.getContext()) == null) {
         context = this.getComponent().getActivity();
         if (context == null) {
            context = CoreApp.Companion.getContext();
         }
      }

      FrameLayout layout = new FrameLayout(context);
      // The id must equal getContainerId so that the add in notifyHidden places the fragment's
      // view inside this layout.
      layout.setId(this.getContainerId());
      return layout;
   }

   public final Fragment getFragment() {
      return this.fragment;
   }

   public abstract Fragment createFragment();

   public abstract int getContainerId();

   public abstract String getFragmentTag();
}
