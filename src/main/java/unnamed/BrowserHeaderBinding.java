package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The views of the book structure list's header: the button that opens the last opened chapter,
 * the layout button, the reorder button and the expand button.
 */
public final class BrowserHeaderBinding implements androidx.viewbinding.ViewBinding {
   public final LinearLayout root;
   public final Button openButton;
   public final ImageView iconButton;
   public final ImageView selectButton;
   public final ImageView selectionButton;

   public BrowserHeaderBinding(LinearLayout root, Button openButton, ImageView iconButton, ImageView selectButton, ImageView selectionButton) {
      this.root = root;
      this.openButton = openButton;
      this.iconButton = iconButton;
      this.selectButton = selectButton;
      this.selectionButton = selectionButton;
   }

   public static BrowserHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.browserHeader, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new BrowserHeaderBinding((LinearLayout) root,
              ViewBindings.findChildViewById(root, ViewIds.browserOpenButton),
              ViewBindings.findChildViewById(root, ViewIds.browserIconButton),
              ViewBindings.findChildViewById(root, ViewIds.browserSelectButton),
              ViewBindings.findChildViewById(root, ViewIds.browserSelectionButton));
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
