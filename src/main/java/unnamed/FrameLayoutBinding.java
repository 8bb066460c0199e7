/*
 * View binding for the frame_text_item layout. inflate builds the layout without attaching it,
 * adds it to the parent when asked, and hands the root to bind. bind finds the text view and the
 * secondary view by id and wraps them together with the root. If either child is missing, it
 * passes the missing id's resource name to NullCheck.throwNpe.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import core.writer.R;

public final class FrameLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootLayout;

  public final TextView textView;

  public final View secondaryView;

  public FrameLayoutBinding(FrameLayout rootLayout, TextView textView,
      View secondaryView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.secondaryView = secondaryView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static FrameLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes the returned view
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.frame_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameLayoutBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the variable holds the id of
    // the first view that was not found.
    missingId: {
      id = ResourceIds12.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds12.secondaryView;
      View secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so passing a root of any other view type throws
      // ClassCastException.
      return new FrameLayoutBinding((FrameLayout) rootView, textView, secondaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullCheck.throwNpe("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
