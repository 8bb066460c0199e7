/*
 * Composite insets listener: it is itself a listener and keeps other listeners in a SafeList,
 * passing each insets dispatch on to all of them.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.Iterator;

public class InsetsListenerChain extends SafeList<InsetsListener> implements InsetsListener {
   public InsetsListenerChain() {
      super(false);
   }

   // Forwards the insets to every registered listener and returns them unchanged.
   @Override
   public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
      Iterator<InsetsListener> iterator = this.getItems().iterator();

      while(iterator.hasNext()) {
         // Each listener's return value is discarded, so changes made by one listener never reach
         // the next.
         iterator.next().onApplyInsets(view, insets);
      }

      return insets;
   }
}
