/*
 * Static CharSequence helpers that replace whitespace runs, split text into lines on CR or LF,
 * skip past a repeated character in either direction, and hash a range. Each one starts with
 * text.getClass(), which throws NullPointerException on null input before any work is done.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextUtilsKt {

  public static final CharSequence replaceWhitespace(CharSequence text, CharSequence replacement,
          boolean collapseConsecutive, boolean trim) {
    text.getClass();
    replacement.getClass();
    StringBuilder result = new StringBuilder();
    // Each whitespace run, however long, yields one replacement, written only once the next
    // non-whitespace char arrives.
    boolean lastOrTrailingSpaces = false;

    for (int index = 0; index < text.length(); ++index) {
      char ch = text.charAt(index);
      if (CharsKt.isWhitespace(ch)) {
        lastOrTrailingSpaces = true;
      } else {
        if (lastOrTrailingSpaces) {
          // With collapseConsecutive a leading run is dropped, because result is still empty; " a
          // b " with "_" gives "a_b" when both flags are set and "_a_b_" when neither is.
          if (!collapseConsecutive || result.length() > 0) {
            result.append(replacement);
          }

          lastOrTrailingSpaces = false;
        }

        result.append(ch);
      }
    }

    if (lastOrTrailingSpaces && !trim) {
      result.append(replacement);
    }

    return (CharSequence) result;
  }

  public static final List<CharSequence> splitLines(CharSequence text, boolean trim, boolean collapseConsecutive) {

    text.getClass();
    List<CharSequence> splits = new ArrayList<CharSequence>();
    int length = text.length();
    int startIndex = -1;
    char ch;

    for (int index = 0; index < length; ++index) {
      ch = text.charAt(index);
      // Runs of CR and LF never produce empty items, so "a\r\n\r\nb" gives [a, b];
      // collapseConsecutive can only drop lines that trim to empty.
      if (ch != '\r' && ch != '\n') {
        if (startIndex == -1) {
          startIndex = index;
        }
      } else {
        if (startIndex != -1) {
          CharSequence item = text.subSequence(startIndex, index);
          if (trim) {
            item = StringsKt.trim(item);
          }

          if (!collapseConsecutive || item.length() != 0) {
            splits.add(item);
          }

          startIndex = -1;
        }

      }
    }

    if (startIndex != -1) {
      CharSequence lastItem = text.subSequence(startIndex, text.length());
      if (trim) {
        lastItem = StringsKt.trim(lastItem);
      }

      if (!collapseConsecutive || lastItem.length() != 0) {
        splits.add(lastItem);
      }
    }

    return splits;
  }

  public static final int indexOfLastNotChar(CharSequence text, char chr, int startIndex) {
    text.getClass();
    int length = text.length();
    int index = startIndex;

    // Moves left past chars equal to chr, e.g. "xaa", 'a', 2 gives 0; the result is -1 if
    // startIndex is out of range or chr fills every position down to 0.
    while (true) {
      if (index >= 0 && index < length) {
        if (text.charAt(index) == chr) {
          if (index != 0) {
            --index;
            continue;
          }
          return -1;
        }
        return index;
      }
      return -1;
    }
  }

  public static final int indexOfFirstNotChar(CharSequence text, char chr, int startIndex) {
    text.getClass();
    int length = text.length();
    int index = startIndex;

    // Moves right past chr and returns -1 through the range check on reaching the end, e.g. "aab",
    // 'a', 0 gives 2, while "aa" gives -1.
    while (true) {
      if (index >= 0 && index < length) {
        if (text.charAt(index) == chr) {
          if (index != length) {
            ++index;
            continue;
          }
          return -1;
        }
        return index;
      }
      return -1;
    }
  }

  public static final int hashRange(CharSequence text, int start, int end) {
    text.getClass();
    int hashCode = 0;

    for (int i = start; i < end; ++i) {
      // (h << 5) - h equals 31 * h, so this matches String.hashCode over [start, end) and wraps on
      // overflow; "ab" gives 97 * 31 + 98 = 3105.
      hashCode = (hashCode << 5) - hashCode + text.charAt(i);
    }

    return hashCode;
  }
}
