/*
 * Binds a dialog layout whose root is a ConstraintLayout holding three required buttons and
 * exposes them as final fields. inflate loads the layout without attaching it, adds it to the
 * parent only on request, then hands it to bind. bind looks up the buttons by ID and fails on the
 * first one missing. The root view is stored twice, as rootLayout and as contentLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding implements androidx.viewbinding.ViewBinding {
   public final Button firstButton;
   public final ConstraintLayout rootLayout;
   public final Button secondButton;
   public final ConstraintLayout contentLayout;
   public final Button thirdButton;

   public DialogButtonsBinding(ConstraintLayout rootLayout, Button firstButton, Button secondButton, Button thirdButton, ConstraintLayout contentLayout) {
      this.rootLayout = rootLayout;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.contentLayout = contentLayout;
   }

   /**
    * The lookups run in order first, second, third, and id keeps the ID of the latest lookup, so
    * the failure message names the first button that was not found. The cast treats the passed
    * view itself as the ConstraintLayout root.
    */
   public static DialogButtonsBinding bind(View view) {
      int id = ResourceIds12.firstButton;
      Button first = (Button)ViewBindings.findChildViewById(view, id);
      if (first != null) {
         id = ResourceIds12.secondButton;
         Button second = (Button)ViewBindings.findChildViewById(view, id);
         if (second != null) {
            id = ResourceIds12.thirdButton;
            Button third = (Button)ViewBindings.findChildViewById(view, id);
            if (third != null) {
               ConstraintLayout layout = (ConstraintLayout)view;
               return new DialogButtonsBinding(layout, first, second, third, layout);
            }
         }
      }

      // Reached only when one of the three lookups returned null; the message carries the resource
      // name of that ID.
      Checks2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing the parent with attach set to false lets it supply layout params without adding
      // the view; addView below does the attaching only when asked.
      View view = inflater.inflate(AppResourceIds.dialogButtons, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }
}
