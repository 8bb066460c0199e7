/*
 * Splits text into outline items on line breaks, making each non-blank line a title or a paragraph
 * according to HeadingRule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public final class LineSplitter {
   /**
    * Each run of characters without \r or \n is one line; start and end are offsets of the
    * untrimmed run in the original text, while the stored text is trimmed. Example: "ab\r\n\r\ncd"
    * gives items at (0,2) and (6,8), and the break pairs and blank line add nothing.
    */
   public final List<Sized> splitLines(CharSequence text) {
      String content = text.toString();
      if (content.length() == 0) {
         return Lists.emptyList();
      } else {
         List<Sized> lines = new ArrayList<>();
         int length = content.length();
         // -1 means the scan is not inside a line.
         int start = -1;

         for (int index = 0; index < length; index++) {
            char current = content.charAt(index);
            if (current != '\r' && current != '\n') {
               if (start == -1) {
                  start = index;
               }
            } else {
               if (start != -1) {
                  String line = StringsKt.trim(content.substring(start, index)).toString();
                  // Lines that are only whitespace are skipped.
                  if (line.length() != 0) {
                     // A level above zero makes a title item carrying that level; anything else
                     // makes a paragraph.
                     int level = HeadingRule.MATCHER.headingLevel(content, start, index);
                     if (level > 0) {
                        lines.add(new OutlineTitleItem(line, start, index, level));
                     } else {
                        lines.add(new OutlineParagraphItem(line, start, index));
                     }
                  }
               }

               start = -1;
            }
         }

         // Trailing line without a line break
         if (start != -1) {
            int end = content.length();
            String line = StringsKt.trim(content.substring(start, end)).toString();
            if (line.length() != 0) {
               int level = HeadingRule.MATCHER.headingLevel(content, start, end);
               if (level > 0) {
                  lines.add(new OutlineTitleItem(line, start, end, level));
               } else {
                  lines.add(new OutlineParagraphItem(line, start, end));
               }
            }
         }

         return lines;
      }
   }
}
