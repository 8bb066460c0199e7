/*
 * Creates file-system TreeWalkers by pairing FileNodeOps with a start file and walk options;
 * walkDefault fills omitted options from a bit mask before delegating to walk.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import kotlin.Unit;

public final class FileWalks {

   // Applies the default arguments of walk for every bit set in the mask
   public static TreeWalker walkDefault(File file, final WalkOrder direction, final Function1 onEnter, final Function1 onLeave, final FoldOperation onFail, final int maxDepth, final int mask, Object marker) {
      WalkOrder actualDirection;
      // Bit 1 defaults the direction to TOP_DOWN, bits 2, 4 and 8 set onEnter, onLeave and onFail
      // to null, and bit 16 lifts the depth limit. Example: mask 22 (16+4+2) drops onEnter and
      // onLeave, uses Integer.MAX_VALUE depth, and keeps the given direction and onFail.
      if ((mask & 1) != 0) {
         actualDirection = WalkOrder.TOP_DOWN;
      } else {
         actualDirection = direction;
      }

      Function1 actualOnEnter;
      if ((mask & 2) != 0) {
         actualOnEnter = null;
      } else {
         actualOnEnter = onEnter;
      }

      Function1 actualOnLeave;
      if ((mask & 4) != 0) {
         actualOnLeave = null;
      } else {
         actualOnLeave = onLeave;
      }

      FoldOperation actualOnFail;
      if ((mask & 8) != 0) {
         actualOnFail = null;
      } else {
         actualOnFail = onFail;
      }

      int actualMaxDepth;
      if ((mask & 16) != 0) {
         actualMaxDepth = Integer.MAX_VALUE;
      } else {
         actualMaxDepth = maxDepth;
      }

      return walk(file, actualDirection, actualOnEnter, actualOnLeave, actualOnFail, actualMaxDepth);
   }

   @NotNull
   public static final TreeWalker<File> walk(@NotNull final File file, @NotNull final WalkOrder direction, final Function1<? super File, Boolean> onEnter,
                                             final Function1<? super File, Unit> onLeave, final FoldOperation<? super File, ? super Exception, Unit> onFail, final int maxDepth) {

        // Options pass through unchanged, so null hooks and the depth limit are handled by
        // TreeWalker.
        return new TreeWalker<>(new FileNodeOps(), file, direction, onEnter, onLeave, onFail, maxDepth);
    }
}
