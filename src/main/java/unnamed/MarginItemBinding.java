package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;

import core.writer.R;

/** The font list's add item: a card holding the add mark. */
public final class MarginItemBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout root;

  public final View view;

  public MarginItemBinding(FrameLayout root, View view) {
    this.root = root;
    this.view = view;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static MarginItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.margin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarginItemBinding bind(View rootView) {
    View view = ViewBindings.findChildViewById(rootView, R.id.view);
    if (view == null) {
      NullCheck.throwNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view)));
      return null;
    }
    return new MarginItemBinding((FrameLayout) rootView, view);
  }
}
