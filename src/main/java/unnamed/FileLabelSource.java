/*
 * Wraps a file with a label supplier that takes its text from ClipboardHelper.pasteText.
 */
package unnamed;

import java.io.File;

public final class FileLabelSource extends EmptyFileMessage {
   public FileLabelSource(File file) {
      super(file, FileLabelSource::defaultLabel);
   }

   public static String defaultLabel() {
      CharSequence text = ClipboardHelper.instance.pasteText();
      String label;
      if(text != null) {
         label = text.toString();
      } else {
         label = null;
      }

      // No text gives an empty string, so the label is never null.
      if(label == null) {
         label = "";
      }

      return label;
   }
}
