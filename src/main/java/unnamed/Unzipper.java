/*
 * Companion.unzip extracts a file through FileFactory into the app context, and fails through
 * Errors2 when the path is not a regular file.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Unzipper implements UseCase<File, Unit> {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void unzip(File src) {
         // isFile is false for a missing path and for a directory, and both go to the failure
         // branch.
         if (src.isFile()) {
            FileFactory.instance.newSource(src).unzipTo(AppContext.getInstance().getContext());
         } else {
            Errors2.fail("Unable to unzip empty file");
         }
      }

      public Companion() {
      }
   }
}
