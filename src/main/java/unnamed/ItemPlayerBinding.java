/*
 * Binds the item_player layout to typed fields for its play button, image and two text views.
 * inflate builds the view tree, optionally adds it to the parent, then hands it to bind, which
 * finds each child by ID in a fixed order and throws at the first one missing. bind casts the root
 * to FrameLayout, so the layout root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import core.writer.R;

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
      // Inflating with attach false and adding the view separately keeps the returned view the
      // layout root rather than the parent, which is what bind expects.
      View view = inflater.inflate(R.layout.item_player, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ItemPlayerBinding bind(View rootView) {
      // id is reassigned before each lookup so the failure message names the exact missing child,
      // e.g. a layout lacking title_view reports that ID.
      int id = R.id.play_button;
      ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton != null) {
         id = R.id.image_view;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (imageView != null) {
            id = R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
               id = R.id.subtitle_view;
               TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (subtitleView != null) {
                  return new ItemPlayerBinding((FrameLayout) rootView, playButton, imageView,
                        titleView, subtitleView);
               }
            }
         }
      }

      // Reached only when one of the four lookups returns null; getResourceName turns the numeric
      // ID into a readable name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public FrameLayout getRoot() {
      return this.root;
   }
}
