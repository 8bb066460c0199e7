/*
 * Builds the next candidate name for a file whose name is taken, by adding or incrementing a
 * trailing (n) counter placed before the extension. The resolve methods keep the FileResolver
 * interface's default behaviour.
 */
package unnamed;

import java.io.File;
import kotlin.text.StringsKt;

public final class UniqueNameGenerator implements FileResolver {
   @Override
   public String suffixedName(String name) {
      StringBuilder stringBuilder = new StringBuilder(name);
      int length = name.length();
      int openIndex = StringsKt.lastIndexOf(name, "(", StringsKt.getLastIndex(name), false);
      int closeIndex = StringsKt.lastIndexOf(name, ")", StringsKt.getLastIndex(name), false);
      // Only a parenthesised number at the very end counts. Example: "photo(2)" becomes
      // "photo(3)", while "photo", "a(b)" and "x()" fall through to appending "(1)", giving for
      // instance "a(b)(1)".
      if (openIndex != -1 && closeIndex != -1 && closeIndex - openIndex > 1 && closeIndex + 1 == length) {
         String countText = name.substring(openIndex + 1, closeIndex);
         // Negative numbers also parse, so "f(-1)" becomes "f(0)".
         Integer count = StringsKt.toIntOrNull(countText);
         if (count != null) {
            stringBuilder.delete(openIndex, length);
            stringBuilder.append('(').append(count.intValue() + 1).append(')');
            return stringBuilder.toString();
         }
      }

      stringBuilder.append("(1)");
      String result = stringBuilder.toString();
      return result;
   }

   @Override
   public String baseName(String name) {
      String extension = PathUtils2.getExtension(name, false, 1, null);
      if (extension != null) {
         if (extension.length() != 0) {
            // The counter goes before the extension, and the extra 1 removes the dot. Example:
            // "report.pdf" gives "report(1).pdf", and "report(1).pdf" gives "report(2).pdf".
            int endIndex = name.length() - extension.length() - 1;
            return this.suffixedName(name.substring(0, endIndex)) + "." + extension;
         }
      }

      // A name without an extension is suffixed as a whole.
      return this.suffixedName(name);
   }

   @Override
   public File resolveExisting(File file) {
      return FileResolver.super.resolveExisting(file);
   }

   @Override
   public File resolveExistingName(String name) {
      return FileResolver.super.resolveExistingName(name);
   }

   @Override
   public File resolveUnique(String name) {
      return FileResolver.super.resolveUnique(name);
   }

   @Override
   public File resolveUniquePath(File file) {
      return FileResolver.super.resolveUniquePath(file);
   }
}
