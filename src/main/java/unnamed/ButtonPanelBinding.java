/*
 * Holds typed references to a panel with three buttons whose root is a ConstraintLayout. The
 * binding is built either by inflating the layout or by binding an existing view tree. inflate
 * creates the view unattached, adds it to the parent if asked, and then hands it to bind. bind
 * looks up each button by ID and builds the binding. The root view is stored in both the root and
 * container fields.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonPanelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final ConstraintLayout container;

  public ButtonPanelBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the view by hand means bind receives the inflated view
    // itself; when attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(ResourceIds3.buttonPanelLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Keeps the last ID looked up, so the error message names the first button that could not be
    // found.
    int id;
    // Any missing button breaks out of this labeled block to the error path; the return inside
    // runs only when all three buttons are found.
    missingId: {
      id = ResourceIds11.firstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds11.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds11.thirdButton;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, because the same cast view is stored as both
      // root and container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ButtonPanelBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, container);
    }
    // Reached only through a break, so id holds the resource whose name goes into the message.
    NullCheck.throwNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
