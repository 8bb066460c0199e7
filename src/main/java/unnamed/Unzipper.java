package unnamed;

import java.io.File;

public final class Unzipper implements UseCase<File, UnitValue> {
   public static final Companion Companion = new Companion((ConstructorMarker)null);

   public static final class Companion {
      public Companion(ConstructorMarker marker) {
         this();
      }

      /**
       * Only an existing regular file is unzipped into the app context. A directory or a missing
       * path goes to Errors2.fail.
       */
      public final void unzip(File src) {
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
