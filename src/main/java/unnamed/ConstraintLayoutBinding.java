/*
 * Wraps the views of the layout AppResourceIds.constraint_layout_binding: its root
 * ConstraintLayout, an image view, a text view and a nested ProviderItemBinding for an included
 * layout. inflate inflates the layout without attaching it, adds the root to the parent itself
 * when asked, and then passes the root to bind. bind looks up each child by ID and builds the
 * binding only when all of them are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ConstraintLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final ImageView imageView;

  public final TextView textView;

  public final ProviderItemBinding includedBinding;

  public ConstraintLayoutBinding(ConstraintLayout root, ImageView imageView,
      TextView textView, ProviderItemBinding includedBinding) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
    this.includedBinding = includedBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ConstraintLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so attachment happens only through
    // the addView call below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResourceIds.constraint_layout_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintLayoutBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id set to the first
    // view that was not found.
    missingId: {
      id = ResourceIds12.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds12.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds12.included_binding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      ProviderItemBinding binding_includedBinding = ProviderItemBinding.bind(includedBinding);

      return new ConstraintLayoutBinding((ConstraintLayout) rootView, imageView, textView,
          binding_includedBinding);
    }
    // The missing ID is turned into its resource name for the message given to Checks2.throwNull.
    String missingId = rootView.getResources().getResourceName(id);
    Checks2.throwNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
