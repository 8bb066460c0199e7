/*
 * View binding for a thumbnail row: a LinearLayout root with a RatioImageView image and a TextView
 * label. inflate loads the layout and hands it to bind, which looks up both children by id and
 * fails when either is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.kit.widget.ratio.RatioImageView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class RatioItemBinding2 implements androidx.viewbinding.ViewBinding {

   public final LinearLayout rootView;
   public final RatioImageView imageView;
   public final TextView titleView;

   public RatioItemBinding2(LinearLayout rootView, RatioImageView imageView, TextView titleView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.titleView = titleView;
   }


   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }


   /**
    * The view is inflated without attaching so that bind runs on the row itself. parent must be
    * non-null when attachToParent is true.
    */
   public static RatioItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(core.writer.R.layout.thumbnail_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }


   /**
    * The root must be a LinearLayout containing image and label, or the cast fails.
    */
   public static RatioItemBinding2 bind(View rootView) {
      // id always holds the id of the lookup currently being made, so the error message names the
      // first view that was missing.
      int id = core.writer.R.id.image;
      RatioImageView imageView = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
         id = core.writer.R.id.label;
         TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleView != null) {
            return new RatioItemBinding2((LinearLayout) rootView, imageView, titleView);
         }
      }

      // throwJavaNpe throws a NullPointerException, so the null return is never reached.
      Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
   }
}
