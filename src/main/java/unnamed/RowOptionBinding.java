/*
 * inflate inflates the row without attaching it, adds it to the parent only when asked, and passes
 * the view to bind. bind looks up the three child views in turn and stops at the first one that is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the option row layout: a check box, a radio button and a label.
 */
public final class RowOptionBinding implements ViewBinding {
  public final LinearLayout root;

  public final CheckBox checkBox;

  public final RadioButton radioButton;

  public final TextView textView;

  public RowOptionBinding(LinearLayout root, CheckBox checkBox,
      RadioButton radioButton, TextView textView) {
    this.root = root;
    this.checkBox = checkBox;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static RowOptionBinding bind(View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // A break leaves this labeled block, skipping the return and reaching the error below.
    missingId: {
      id = ViewIds.optionCheckBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.optionRadioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.optionText;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be one.
      return new RowOptionBinding((LinearLayout) rootView, checkBox, radioButton, textView);
    }
    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }

  public static RowOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand means the view passed to bind is the row
    // itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.rowOption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
