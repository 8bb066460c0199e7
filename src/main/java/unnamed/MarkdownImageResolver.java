package unnamed;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;

public final class MarkdownImageResolver {
   public static final MarkdownImageResolver INSTANCE = new MarkdownImageResolver();

   public final String resolveUrl(String input, MarkdownConfig config) {
      input.getClass();
      // The check ignores case, so HTTP and https prefixes both pass through unchanged.
      if (!StringsKt.startsWith(input, "http", true)) {
         char separator = File.separatorChar;
         String baseDir = null;
         if (StringsKt.startsWith(input, separator, false)) {
            return "file://" + input;
         }

         if (config != null) {
            baseDir = config.getDir();
         }

         // With a null config, or an empty or missing dir, or no such file, the input is returned
         // unchanged.
         if (baseDir != null && baseDir.length() != 0) {
            File file = new File(baseDir, input);
            if (file.isFile()) {
               return "file://" + FileUtils.getCanonicalPathOf(file);
            }
         }
      }

      return input;
   }

   public final Regex createImageRegex() {
      // Group 1 is the alt text and group 2 is the target, which may contain one level of balanced
      // parentheses. Group 3 is an optional quoted title.
      return new Regex("!\\[(.*?)\\]\\(([^()]+(?:\\([^()]*\\)[^()]*)*)(?: \"(.*?)\")?\\)");
   }

   public final String extractImagePath(String baseDir, String line) {
      line.getClass();
      // The line must end with ')' and have its first '(' at index 3 or later. For "![x](a.png)",
      // start is 4 and end is 10, so "a.png" is resolved.
      if (line.length() < 5) {
         return null;
      } else {
         int start = StringsKt.indexOf(line, '(', 0, false);
         int end = line.length() - 1;
         return end >= 5 && start >= 3 && ++start < end && line.charAt(end) == ')'
            ? FileUrlResolver.INSTANCE.resolve(line.substring(start, end), baseDir)
            : null;
      }
   }
}
