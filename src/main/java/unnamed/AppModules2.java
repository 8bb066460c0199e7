/*
 * Registers five fragments on an ActionContext when constructed and keeps one static temporary
 * File shared by every instance. TempFileHolder gives hand-off use of that file: hold stores it
 * only if it is a directory, and take returns it and clears it, so a second take gets null until
 * something is stored again.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppModules2 extends ActionContext {
   public static File tempFile;
   public static final AppModules2.TempFileHolder holder = new AppModules2.TempFileHolder(null);

   public AppModules2() {
      // Each registration passes mask 2, so the helper uses its default for the second argument
      // and the null given there is ignored.
      ActionContext.addItemDefault(this, new FadeInFragment(), null, 2, null);
      ActionContext.addItemDefault(this, new EditorFragment(), null, 2, null);
      ActionContext.addItemDefault(this, new WriterFragment(), null, 2, null);
      ActionContext.addItemDefault(this, new MainPostPage(), null, 2, null);
      ActionContext.addItemDefault(this, new DirectoryPickerFragment(), null, 2, null);
   }

   public static final File getTempFile() {
      return tempFile;
   }

   public static final void setTempFile(File file) {
      tempFile = file;
   }

   public static final class TempFileHolder {
      public TempFileHolder() {
      }

      public final File take() {
         File file = AppModules2.getTempFile();
         AppModules2.setTempFile(null);
         return file;
      }

      public final void hold(File file) {
         // Anything that is not a directory is ignored and the previously stored file stays in
         // place.
         if (file.isDirectory()) {
            AppModules2.setTempFile(file);
         }

      }

      public TempFileHolder(DefaultConstructorMarker marker) {
         this();
      }
   }
}
