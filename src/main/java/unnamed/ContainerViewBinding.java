/*
 * Binds a laid-out view tree to typed fields: bind looks up two Buttons, two TextViews and a
 * LinearLayout under the given root by resource id. Only when all five are found does it build the
 * immutable holder, whose getRoot returns that same root. Lookups run in a fixed order and stop at
 * the first child that is absent.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class ContainerViewBinding implements androidx.viewbinding.ViewBinding {

   public final View rootView;
   public final Button firstButton;
   public final Button secondButton;
   public final TextView firstText;
   public final TextView secondText;
   public final LinearLayout container;

   public ContainerViewBinding(View rootView, Button firstButton, Button secondButton, TextView firstText, TextView secondText, LinearLayout container) {
      super();
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.firstText = firstText;
      this.secondText = secondText;
      this.container = container;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public static ContainerViewBinding bind(View rootView) {
      // id is reassigned before each lookup, so when a null check fails it still holds the id of
      // the first missing view, and that is the one named in the message below.
      int id = ResourceIds11.u1;
      Button firstButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (firstButton != null) {
         id = ResourceIds11.v1;
         Button secondButton = (Button)ViewBindings.findChildViewById(rootView, id);
         if (secondButton != null) {
            id = ResourceIds11.Ja;
            TextView firstText = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
               id = ResourceIds11.Ka;
               TextView secondText = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (secondText != null) {
                  id = ResourceIds11.Xb;
                  LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (container != null) {
                     return new ContainerViewBinding(rootView, firstButton, secondButton, firstText, secondText, container);
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; the resource name of id is appended to the
      // message handed to NullCheck.throwNpe.
      NullCheck.throwNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
   }
}
