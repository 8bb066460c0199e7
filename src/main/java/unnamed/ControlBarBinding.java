/*
 * Binds the control-bar layout: inflate builds the view tree and bind finds the close button, two
 * icons and the title text inside it, holding them in final fields. bind looks the children up in
 * a fixed order and, at the first one missing, reports its resource name through
 * NullCheck.throwNpe instead of returning a binding. The root view must be a FrameLayout because
 * bind casts it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

public final class ControlBarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  public ControlBarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ControlBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the view is added at most once, by the explicit addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.det_control_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds12.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds12.leftIcon;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds12.rightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds12.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ControlBarBinding((FrameLayout) rootView, closeButton, leftIcon, rightIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullCheck.throwNpe("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
