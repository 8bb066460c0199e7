/*
 * View binding for a radio item layout: a FrameLayout root holding a RadioButton and a TextView
 * label. inflate loads the layout and delegates to bind, which looks up both children by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public final class RadioItemBinding implements androidx.viewbinding.ViewBinding {
   public final FrameLayout root;
   public final RadioButton radioButton;
   public final TextView label;

   public RadioItemBinding(FrameLayout root, RadioButton radioButton, TextView label) {
      this.root = root;
      this.radioButton = radioButton;
      this.label = label;
   }

   @Override
   public FrameLayout getRoot() {
      return this.root;
   }

   public static RadioItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated unattached, then added manually when attachToParent is true,
      // so parent must be non-null in that case.
      View view = layoutInflater.inflate(AppResourceIds.radioItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static RadioItemBinding bind(View view) {
      // i ends up holding the id of the first view not found. If the radio button exists but the
      // label does not, i is labelId, and its resource name goes into the message.
      int i = ResourceIds12.radioButtonId;
      RadioButton radioButton = (RadioButton) ViewLookup.findChildViewById(view, i);
      if (radioButton != null) {
         i = ResourceIds12.labelId;
         TextView label = (TextView) ViewLookup.findChildViewById(view, i);
         if (label != null) {
            return new RadioItemBinding((FrameLayout) view, radioButton, label);
         }
      }

      Checks2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
      return null;
   }
}
