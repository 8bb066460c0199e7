/*
 * View binding for the layout_frame layout, whose root is a FrameLayout. inflate creates the view
 * without attaching it, adds it to the parent only when asked, and then passes it to bind, which
 * wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.writer.R;

public final class FrameLayoutBinding2 implements androidx.viewbinding.ViewBinding {
   public final FrameLayout root;

   public FrameLayoutBinding2(FrameLayout root) {
      this.root = root;
   }

   @Override
   public FrameLayout getRoot() {
      return this.root;
   }

   public static FrameLayoutBinding2 inflate(LayoutInflater inflater) {
      // This form never attaches, so no parent is needed.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FrameLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with false returns the new root rather than the parent; attaching is done by
      // hand below.
      View root = inflater.inflate(R.layout.layout_frame, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must not be null.
         parent.addView(root);
      }

      return bind(root);
   }

   public static FrameLayoutBinding2 bind(View rootView) {
      // A null view is reported by name and not by a cast failure.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // A root that is not a FrameLayout fails here with a ClassCastException.
      return new FrameLayoutBinding2((FrameLayout)rootView);
   }
}
