/*
 * Fragment base that, once attached, supplies its owner's content. An Activity owner gets its
 * content view set from this fragment's layout resource or from a created view, and a
 * ViewFactoryHost owner gets a listener that creates views through this fragment. In both cases
 * the owner is left as it is when it is itself a ViewFactory with a nonzero layout resource.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;

public abstract class LayoutFragment2 extends BindingFragment implements ViewFactory {
   /**
    * Zero means no layout resource, in which case createView supplies the view instead.
    */
   public int layoutRes;

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public void onAttachReady() {
      // Activity owners get their content set; ViewFactoryHost owners get a view factory; any
      // other owner is left alone. Super runs after this setup.
      LifecycleOwner activity = this.getOwner();
      if (activity instanceof Activity) {
         this.setupActivityLayout((Activity)activity);
      } else if (activity instanceof ViewFactoryHost) {
         this.setupFragmentLayout((ViewFactoryHost)activity);
      }

      super.onAttachReady();
   }

   @Override
   public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
      return ViewFactory.super.createView(layoutInflater, viewGroup);
   }

   public final void setupActivityLayout(Activity activity) {
      boolean needsLayout;
      if (!(activity instanceof ViewFactory) || ((ViewFactory)activity).getLayoutRes() == 0) {
         needsLayout = true;
      } else {
         needsLayout = false;
      }

      if (needsLayout) {
         // A nonzero resource wins; otherwise a view is created against the activity's content
         // group, and a null view leaves the content unchanged.
         if (this.getLayoutRes() != 0) {
            activity.setContentView(this.getLayoutRes());
         } else {
            ViewGroup contentGroup = Layouts.contentGroup(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            inflater.getClass();
            View view = this.createView(inflater, contentGroup);
            if (view != null) {
               activity.setContentView(view);
            }
         }
      }

   }

   public final void setupFragmentLayout(ViewFactoryHost fragment) {
      boolean needsLayout;
      if (fragment instanceof ViewFactory && ((ViewFactory)fragment).getLayoutRes() != 0) {
         needsLayout = false;
      } else {
         needsLayout = true;
      }

      if (needsLayout) {
         // The lambda keeps a reference to this fragment, so each later view request from the host
         // goes through its createView.
         fragment.setListener((inflater, container) -> createViewFromFragment(this, inflater, container));
      }

   }

   public static View createViewFromFragment(LayoutFragment2 fragment, LayoutInflater inflater, ViewGroup container) {
      inflater.getClass();
      return fragment.createView(inflater, container);
   }
}
