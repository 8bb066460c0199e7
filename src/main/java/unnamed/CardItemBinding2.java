/*
 * View binding for the card item layout. inflate builds the layout, and bind finds the image and
 * title children under a RatioCardView root. If a child is missing, it fails with a message naming
 * the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import core.kit.widget.ratio.RatioCardView;

public final class CardItemBinding2 implements androidx.viewbinding.ViewBinding {
  public final RatioCardView root;

  public final ImageView image;

  public final TextView title;

  public CardItemBinding2(RatioCardView root, ImageView image,
                          TextView title) {
    this.root = root;
    this.image = image;
    this.title = title;
  }

  @Override
  public RatioCardView getRoot() {
    return root;
  }

  public static CardItemBinding2 inflate(LayoutInflater inflater,
                                         ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the new root, not the parent, comes back. It is
    // added by hand only when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding2 bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // id, so the error message can name that view.
    missingId: {
      id = ResourceIds11.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds11.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a RatioCardView throws
      // ClassCastException.
      return new CardItemBinding2((RatioCardView) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullCheck.throwNpe("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
