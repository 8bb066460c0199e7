package unnamed;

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
      // Inflated without attaching and added by hand, so bind() always receives the inflated root
      // itself.
      View root = inflater.inflate(LayoutIds.loadingView, parent, false);
      if (attachToParent) {
         // parent must not be null when attachToParent is true.
         parent.addView(root);
      }

      return bind(root);
   }

   public static LoadingViewBinding bind(View view) {
      // id always holds the view being looked up, so the report names the first missing one.
      int id = ActionIds.imageView;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
         id = ActionIds.progressBar;
         ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
         if (progressBar != null) {
            // The layout root must be a FrameLayout for this cast.
            return new LoadingViewBinding((FrameLayout)view, imageView, progressBar);
         }
      }

      ViewErrors.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      // Reached only when a required child view is missing.
      return null;
   }
}
