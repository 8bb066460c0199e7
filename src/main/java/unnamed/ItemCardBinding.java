/*
 * Binds a card layout's close button, title and subtitle to typed fields. inflate creates the
 * layout without attaching it, optionally adds it to the parent, and hands the root to bind. bind
 * looks up each child ID in turn and builds the binding only when all three are found; otherwise
 * it throws, naming the missing ID.
 */
package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
  public final CardView rootView;

  public final ImageButton closeButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public ItemCardBinding(
      CardView rootView,
      ImageButton closeButton,
      TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemCardBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, and the
    // explicit addView below attaches it.
    View root = inflater.inflate(R.layout.item_card_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // ID, so the exception message can name that ID's resource.
    missingId:
    {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemCardBinding((CardView) rootView, closeButton, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
