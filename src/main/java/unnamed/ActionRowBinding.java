/*
 * Wraps an inflated action row, a LinearLayout holding an image button and a title text view, and
 * gives callers typed references to both children. inflate builds the view tree unattached, adds
 * it to the parent only when asked, then passes it to bind, which looks up each child by id and
 * throws if one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding implements androidx.viewbinding.ViewBinding {

  public final ImageButton actionButton;
  public final TextView titleView;
  public final LinearLayout rootView;

  public ActionRowBinding(LinearLayout rootView, ImageButton actionButton, TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActionRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps the returned view as
    // the row itself rather than the parent, so bind receives the LinearLayout.
    View root = layoutInflater.inflate(AppResourceIds.actionRowLayout, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }

  public static ActionRowBinding bind(View view) {
    int id = ResourceIds12.actionButtonId;
    ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(view, id);
    if (actionButton != null) {
      id = ResourceIds12.titleId;
      TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleView != null) {
        return new ActionRowBinding((LinearLayout) view, actionButton, titleView);
      }
    }
    // id still holds the lookup that failed, so the message names the first missing child.
    ExceptionHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }
}
