/*
 * Mutable holder pairing an android Path with a PathResetter; both fields stay null until their
 * setters are called.
 */
package unnamed;

import android.graphics.Path;

public final class PathLayer {
   public PathResetter resetter;
   public Path path;

   public final void setResetter(PathResetter resetter) {
      this.resetter = resetter;
   }

   public final Path getPath() {
      return this.path;
   }

   public final PathResetter getResetter() {
      return this.resetter;
   }

   public final void setPath(Path path) {
      this.path = path;
   }
}
