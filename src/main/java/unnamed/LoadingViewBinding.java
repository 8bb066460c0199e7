/*
 * View binding for a loading layout: a FrameLayout root holding an ImageView and a ProgressBar.
 * inflate builds the layout and passes its root to bind, which looks up both children by id and
 * throws if either is missing.
 */
package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBindings;

public final class LoadingViewBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout root;
   public final ImageView imageView;
   public final ProgressBar progressBar;

   @Override
   public FrameLayout getRoot() {
      return this.root;
   }

   public LoadingViewBinding(FrameLayout root, ImageView imageView, ProgressBar progressBar) {
      this.root = root;
      this.imageView = imageView;
      this.progressBar = progressBar;
   }

   public static LoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false and added by hand afterwards, so the call returns the
      // layout's own root and not the parent; bind then casts that root to FrameLayout.
      View root = inflater.inflate(R.layout.loading_view_binding, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static LoadingViewBinding bind(View view) {
      // id is reassigned before each lookup, so the exception message names the first required
      // view that was not found.
      int id = R.id.imageView;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
         id = R.id.progressBar;
         ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
         if (progressBar != null) {
            // The bound view itself must be a FrameLayout; any other type fails with a
            // ClassCastException here.
            return new LoadingViewBinding((FrameLayout)view, imageView, progressBar);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
