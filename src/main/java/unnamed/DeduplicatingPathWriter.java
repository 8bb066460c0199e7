package unnamed;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [PathResetter] that avoids redundant calls to its delegate.
 *
 * It checks input coordinates against cached values and only forwards
 * the operation to a delegate if any of the inputs have changed.
 */
public final class DeduplicatingPathWriter implements PathResetter {
   @NotNull
   public final PathResetter delegate;
   @Nullable
   public Float lastX;
   @Nullable
   public Float lastY;
   @Nullable
   public Float lastZ;

   public DeduplicatingPathWriter(@NotNull PathResetter delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public void resetPath(@NotNull Path path, float width, float height, float alpha) {
      // Cached values start null, so the first call always forwards. Only the three numbers are
      // compared, so a different Path with the same values is skipped.
      if (!Intrinsics.areEqual(this.lastX, width) || !Intrinsics.areEqual(this.lastY, height) || !Intrinsics.areEqual(this.lastZ, alpha)) {
         this.delegate.resetPath(path, width, height, alpha);
         // The cache updates only after the delegate returns. If it throws, the next call retries.
         this.lastX = width;
         this.lastY = height;
         this.lastZ = alpha;
      }
   }
}
