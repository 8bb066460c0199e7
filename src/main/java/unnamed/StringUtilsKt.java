/*
 * Character-level helpers over any CharSequence: whitespace collapsing, line splitting, scans for
 * a different character, and a range hash, each a single index loop over the text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringUtilsKt {
   // Replaces each run of whitespace with the separator.
   public static final CharSequence collapseWhitespace(CharSequence text, CharSequence separator, boolean skipLeading, boolean skipTrailing) {
      StringBuilder builder = new StringBuilder();
      // Whitespace only marks a separator pending; it is written before the next visible character
      // or at the end. E.g. "  a  b " with "_" gives "a_b_" when only leading is skipped, "_a_b_"
      // when neither is; whitespace-only text yields one separator unless trailing is skipped.
      byte pendingSeparator = 0;

      for(int index = 0; index < text.length(); ++index) {
         char ch = text.charAt(index);
         if (CharsKt.isWhitespace(ch)) {
            pendingSeparator = 1;
         } else {
            if (pendingSeparator != 0) {
               if (!skipLeading || builder.length() > 0) {
                  builder.append(separator);
               }

               pendingSeparator = 0;
            }

            builder.append(ch);
         }
      }

      if (pendingSeparator != 0 && !skipTrailing) {
         builder.append(separator);
      }

      return builder;
   }

   public static final List<CharSequence> lines(CharSequence text, boolean trim, boolean skipEmpty) {
      ArrayList<CharSequence> result = new ArrayList<>();
      int length = text.length();

      int lineStart;
      int index = 0;
      CharSequence line;
      // lineStart is -1 between lines, so runs of CR and LF give no empty lines: "a\r\n\r\nb"
      // gives ["a", "b"]; empty values come only from trimming and are dropped with skipEmpty.
      for(lineStart = -1; index < length; ++index) {
         char ch = text.charAt(index);
         if (ch != '\r' && ch != '\n') {
            if (lineStart == -1) {
               lineStart = index;
            }
         } else if (lineStart != -1) {
            line = text.subSequence(lineStart, index);
            CharSequence value = line;
            if (trim) {
               value = StringsKt.trim(line);
            }

            if (!skipEmpty || value.length() != 0) {
               result.add(value);
            }

            lineStart = -1;
         }
      }

      // Keeps a last line with no line break after it.
      if (lineStart != -1) {
         line = text.subSequence(lineStart, text.length());
         CharSequence value = line;
         if (trim) {
            value = StringsKt.trim(line);
         }

         if (skipEmpty && value.length() == 0) {
            return result;
         }

         result.add(value);
      }

      return result;
   }

   public static final int lastIndexOfNotChar(CharSequence text, char ch, int startIndex) {
      int length = text.length();

      int index;
      // Scans backward from startIndex; a start outside the text returns -1 at once. E.g. "ab  "
      // with ' ' from 3 gives 1.
      for(index = startIndex; index >= 0 && index < length; --index) {
         if (text.charAt(index) != ch) {
            return index;
         }
      }

      return -1;
   }

   public static final int indexOfNotChar(CharSequence text, char ch, int startIndex) {
      int length = text.length();

      int index;
      // Forward counterpart: the first index at or after startIndex holding another character, or
      // -1.
      for(index = startIndex; index >= 0 && index < length; ++index) {
         if (text.charAt(index) != ch) {
            return index;
         }
      }

      return -1;
   }

   public static final int hashCodeRange(CharSequence text, int start, int end) {
      int hash;
      int next;
      // Same formula as String.hashCode over [start, end) with int overflow wrapping, e.g. "ab"
      // gives 97*31+98 = 3105; an empty range gives 0.
      for(hash = 0; start < end; hash = next) {
         next = text.charAt(start);
         next = hash * 31 + next;
         ++start;
      }

      return hash;
   }
}
