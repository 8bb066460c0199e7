/*
 * Wraps the SliceSpec constructor, building a spec from type and revision.
 */
package unnamed;

import android.app.slice.SliceSpec;

public final class SliceSpecFactory {
   public static SliceSpec create(String type, int revision) {
      return new SliceSpec(type, revision);
   }
}
