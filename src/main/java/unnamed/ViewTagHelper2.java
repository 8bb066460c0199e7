/*
 * Keeps a single window-insets listener per view in the tag slot ViewIds3.forId, registering the
 * same object with ViewCompat. When a second listener arrives, both are wrapped in a
 * CompositeInsetsListener that takes over both the tag and the registration, and any later
 * listeners are appended to that composite.
 */
package unnamed;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class ViewTagHelper2 {
   // Stores the listener in the view's tag, merging it with a listener that is already there.
   public static final void addTagListener(View view, InsetsListener insetsListener) {
      Object existing = view.getTag(ViewIds3.forId);
      InsetsListener current;
      // A tag of any other type counts as no listener and is overwritten below.
      if (existing instanceof InsetsListener) {
         current = (InsetsListener) existing;
      } else {
         current = null;
      }

      if (current == null) {
         view.setTag(ViewIds3.forId, insetsListener);
         ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
         return;
      }

      if (current instanceof CompositeInsetsListener) {
         ((CompositeInsetsListener) current).add(insetsListener);
         return;
      }

      CompositeInsetsListener composite = new CompositeInsetsListener();
      composite.add(current);
      composite.add(insetsListener);
      // Tag and registered listener are replaced together so that later calls find the composite
      // and the view dispatches to it.
      view.setTag(ViewIds3.forId, composite);
      ViewCompat.setOnApplyWindowInsetsListener(view, composite);
   }
}
