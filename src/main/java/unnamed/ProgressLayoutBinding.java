/*
 * View binding for a FrameLayout that holds a progress bar and two text views. bind looks up the
 * three children by id, in a fixed order, and throws naming the first one it cannot find. inflate
 * inflates the layout without attaching it, adds it to the parent only when asked, and then binds
 * it. getRoot returns the FrameLayout passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressLayoutBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout root;
   public final ProgressBar progressBar;
   public final TextView primaryText;
   public final TextView secondaryText;

   public ProgressLayoutBinding(FrameLayout root, ProgressBar progressBar, TextView primaryText, TextView secondaryText) {
      this.root = root;
      this.progressBar = progressBar;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   public static ProgressLayoutBinding bind(View view) {
      // id always holds the id being looked up, so the exception below names the exact view that
      // is missing.
      int id = ActionIds.j6;
      ProgressBar progressBar = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (progressBar != null) {
         id = ActionIds.qa;
         TextView primaryText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (primaryText != null) {
            id = ActionIds.ra;
            TextView secondaryText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondaryText != null) {
               // The root view is cast to FrameLayout, so a root of any other type fails with a
               // ClassCastException.
               return new ProgressLayoutBinding((FrameLayout)view, progressBar, primaryText, secondaryText);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static ProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached and added by hand, so a parent is only needed when
      // attachToParent is true.
      View view = inflater.inflate(LayoutIds.R0, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public FrameLayout getRoot() {
      return this.root;
   }
}
