/*
 * Creates DirectoryWalker objects over a file tree. topDown and bottomUp fix the direction,
 * newWalk takes it as given, and newWalkWithDefault overrides it with TOP_DOWN when bit 0 of mask
 * is set.
 */
package unnamed;

import java.io.File;

public class FileTreeWalkFactory extends FilePathUtils {
   public static DirectoryWalker topDown(File file) {
      // getClass() throws NullPointerException on a null file, so it acts as a null check.
      file.getClass();
      return newWalk(file, WalkDirection.TOP_DOWN);
   }

   public static DirectoryWalker newWalk(File file, WalkDirection direction) {
      file.getClass();
      direction.getClass();
      return new DirectoryWalker(file, direction);
   }

   public static DirectoryWalker newWalkWithDefault(File file, WalkDirection direction, int mask, Object unused) {
      WalkDirection effectiveDirection = direction;
      // Example: mask 1 ignores the passed direction and uses TOP_DOWN; mask 0 keeps it.
      if ((mask & 1) != 0) {
         effectiveDirection = WalkDirection.TOP_DOWN;
      }

      return newWalk(file, effectiveDirection);
   }

   public static final DirectoryWalker bottomUp(File file) {
      file.getClass();
      return newWalk(file, WalkDirection.BOTTOM_UP);
   }
}
