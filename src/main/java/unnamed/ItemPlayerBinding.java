package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the four child views of the item_player layout, whose root must be a FrameLayout.
 */
public final class ItemPlayerBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout root;
   public final ImageButton playButton;
   public final ImageView imageView;
   public final TextView titleView;
   public final TextView subtitleView;

   public ItemPlayerBinding(FrameLayout rootView, ImageButton playButton, ImageView imageView,
         TextView titleView, TextView subtitleView) {
      this.root = rootView;
      this.playButton = playButton;
      this.imageView = imageView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public static ItemPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Inflated with attachToRoot false so that the inflated view, not the parent, is returned
      // and can be bound; the view is attached separately when requested.
      View view = inflater.inflate(AppResourceIds.item_player, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ItemPlayerBinding bind(View rootView) {
      // id is updated before each lookup, so the error message names the first required view that
      // was not found.
      int id = ActionIds.play_button;
      ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton != null) {
         id = ActionIds.image_view;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (imageView != null) {
            id = ActionIds.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
               id = ActionIds.subtitle_view;
               TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (subtitleView != null) {
                  // Throws ClassCastException if the root is not a FrameLayout.
                  return new ItemPlayerBinding((FrameLayout) rootView, playButton, imageView,
                        titleView, subtitleView);
               }
            }
         }
      }

      Checks2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
   }

   @Override
   public FrameLayout getRoot() {
      return this.root;
   }
}
