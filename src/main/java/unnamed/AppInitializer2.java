/*
 * Exposes a single static hook that receives the Android Application object.
 */
package unnamed;

import android.app.Application;

public class AppInitializer2 {
   // Does nothing.
   public static void initialize(Application application) {
   }
}
