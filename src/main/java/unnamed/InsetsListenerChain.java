package unnamed;

import android.view.View;

import java.util.Iterator;

public class InsetsListenerChain extends SafeList<InsetsListener> implements InsetsListener {
   public InsetsListenerChain() {
      super(false, 1, null);
   }

   // Forwards the insets to every registered listener and returns them unchanged.
   @Override
   public WindowInsets2 onApplyInsets(View view, WindowInsets2 insets) {
      Iterator<InsetsListener> iterator = this.getList().iterator();

      while(iterator.hasNext()) {
         // Listener return values are ignored, so no listener can replace the insets that later
         // listeners receive.
         iterator.next().onApplyInsets(view, insets);
      }

      return insets;
   }
}
