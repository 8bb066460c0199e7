/*
 * Creates a new, empty WindowInsets.Builder on every call.
 */
package unnamed;

import android.view.WindowInsets;

public final class InsetsBuilderFactory {
   public static WindowInsets.Builder newBuilder() {
      return new WindowInsets.Builder();
   }
}
