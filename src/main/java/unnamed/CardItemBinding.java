/*
 * Gives typed access to the three text views of a card item layout. inflate creates the layout
 * without attaching it, adds it to the parent only on request, then hands the root to bind, which
 * finds the detail, subtitle and title views in that order and stops at the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
   public final CardView root;
   public final TextView detailText;
   public final TextView subtitleText;
   public final TextView titleText;

   public CardItemBinding(CardView root, TextView detailText, TextView subtitleText, TextView titleText) {
      this.root = root;
      this.detailText = detailText;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }

   @Override
   public CardView getRoot() {
      return this.root;
   }

   /**
    * id always holds the id last looked up, so the error below names the first child that was
    * absent; a root that is not a CardView fails in the cast.
    */
   public static CardItemBinding bind(View root) {
      int id = ResourceIds.detailId;
      TextView detailView = (TextView)ViewBindings.findChildViewById(root, id);
      if (detailView != null) {
         id = ResourceIds.subtitleId;
         TextView subtitleView = (TextView)ViewBindings.findChildViewById(root, id);
         if (subtitleView != null) {
            id = ResourceIds.titleId;
            TextView titleView = (TextView)ViewBindings.findChildViewById(root, id);
            if (titleView != null) {
               return new CardItemBinding((CardView)root, detailView, subtitleView, titleView);
            }
         }
      }

      ErrorLog.throwNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      return null;
   }

   public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the card itself rather than the parent, which bind
      // needs for its CardView cast; attaching is then done by hand.
      View root = inflater.inflate(LayoutIds.cardItem, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
