/*
 * Singleton FileSelector that builds SortOptions carrying the checked flag, keeps the interface's
 * default label formatting, and returns the fileLabel resource id from getWidth.
 */
package unnamed;

import java.io.File;

public final class DefaultFileFactory implements FileSelector {
   public static final int LABEL_RES = ResourceIds10.fileLabel;
   public static final DefaultFileFactory INSTANCE = new DefaultFileFactory();

   @Override
   public SortOptions createFile(boolean isChecked, File file) {
      SortOptions options = new SortOptions();
      options.setChecked(isChecked);
      return options;
   }

   @Override
   public CharSequence formatLabel(int position, boolean shortForm) {
      return FileSelector.super.formatLabel(position, shortForm);
   }

   @Override
   public int getWidth() {
      return LABEL_RES;
   }
}
