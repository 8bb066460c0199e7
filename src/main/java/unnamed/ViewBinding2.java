/*
 * Binds a LinearLayout to four required children, an ImageButton, an ImageView and two TextViews,
 * found by id. bind checks them in a fixed order and stops at the first one missing. inflate
 * builds the layout, attaches it if asked, and then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewBinding2 implements androidx.viewbinding.ViewBinding {
  public final LinearLayout root;

  public final ImageButton imageButton;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public ViewBinding2(LinearLayout root, ImageButton imageButton, ImageView imageView,
      TextView titleView, TextView subtitleView) {
    this.root = root;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ViewBinding2 bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view:
    // ResourceIds2.titleView when only the title is absent.
    int id;
    missingId: {
      id = ResourceIds2.imageButton;
      ImageButton imageButton = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ResourceIds2.imageView;
      ImageView imageView = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds2.titleView;
      TextView titleView = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds2.subtitleView;
      TextView subtitleView = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewBinding2((LinearLayout) rootView, imageButton, imageView, titleView,
          subtitleView);
    }
    // getResourceName turns the id into its resource name for the message passed to
    // NullCheck.throwNpe.
    String missingId = rootView.getResources().getResourceName(id);
    NullCheck.throwNpe("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout parameters without adding
    // the view; addView then attaches it only when asked, so a null parent works only with
    // attachToParent false.
    View root = inflater.inflate(ResourceIds3.viewBinding2Layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
