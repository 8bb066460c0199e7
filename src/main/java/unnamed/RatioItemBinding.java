/*
 * View binding for the ratio item layout. bind looks up the image and text children of a
 * RatioConstraintLayout root by ID and wraps all three. inflate builds the layout from
 * LayoutIds.ITEM_RATIO and hands its root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import core.kit.widget.ratio.RatioConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class RatioItemBinding implements androidx.viewbinding.ViewBinding {

   public final RatioConstraintLayout rootView;

   public final ImageView image;

   public final TextView text;

   public RatioItemBinding(RatioConstraintLayout rootView, ImageView image, TextView text) {
      this.rootView = rootView;
      this.image = image;
      this.text = text;
   }

   public static RatioItemBinding bind(View view) {
      // i always holds the ID looked up last. The exception therefore names the image ID when the
      // image is missing, and the text ID when only the text is missing.
      int i = ActionIds.IMAGE;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
      if (imageView != null) {
         i = ActionIds.TEXT;
         TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
         if (textView != null) {
            // The root itself must be a RatioConstraintLayout; any other view type fails the cast.
            return new RatioItemBinding((RatioConstraintLayout) view, imageView, textView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
   }

   public static RatioItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
      // Inflates with attachToRoot false and adds the view by hand, so bind still gets the item
      // root. attachToParent true needs a non-null viewGroup.
      View root = layoutInflater.inflate(LayoutIds.ITEM_RATIO, viewGroup, false);
      if (attachToParent) {
         viewGroup.addView(root);
      }
      return bind(root);
   }

   @Override
   public RatioConstraintLayout getRoot() {
      return this.rootView;
   }
}
