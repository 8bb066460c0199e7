/*
 * Turns text into a Double or a Float only after isValidFloatingPoint accepts its shape, and
 * returns null otherwise. The validator walks the trimmed text once with a single index. It takes
 * an optional sign, then either a 0x or 0X hexadecimal mantissa that must be followed by a p
 * exponent, or a decimal mantissa or special word. After that come an optional exponent and an
 * optional f or d suffix. Text it rejects never reaches Double.parseDouble or Float.parseFloat.
 */
package unnamed;

import kotlin.text.StringsKt;

public class FloatParser extends ParserBase {
  /**
   * Checks whether the trimmed input has the form of a Java decimal or hexadecimal
   * floating point literal, so that parsing it is expected to succeed.
   */
  public static final boolean isValidFloatingPoint(String input) {
    int end = input.length() - 1;
    int index = 0;
    // Any character up to and including space counts as whitespace. The loop only skips leading
    // whitespace, because the body returns at the first other character, so empty or all-blank
    // input reaches the final false.
    while (index <= end) {
      if (input.charAt(index) <= ' ') {
        index++;
        continue;
      }
      // Trim trailing whitespace
      for (; end > index && input.charAt(end) <= ' '; end--) {}
      if (input.charAt(index) == '+' || input.charAt(index) == '-') {
        index++;
      }
      if (index > end) {
        return false;
      }
      boolean hex;
      if (input.charAt(index) == '0') {
        int next = index + 1;
        // A lone 0, with or without a sign, is a complete, valid literal.
        if (next > end) {
          return true;
        }
        // OR-ing 0x20 folds ASCII case, so 120 accepts both 'x' and 'X'.
        if ((input.charAt(next) | 0x20) == 120) {
          index += 2;
          int digitEnd;
          for (digitEnd = index; digitEnd <= end; digitEnd++) {
            char c = input.charAt(digitEnd);
            // Subtracting '0' and masking to 16 bits makes the test unsigned: the value is below
            // 10 only for '0'–'9', and after case folding the second value is below 6 only for
            // a–f; the scan stops at the first character that is neither.
            if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
              break;
            }
          }
          boolean hasIntegerDigits = index != digitEnd;
          if (digitEnd <= end) {
            boolean hasFractionDigits;
            if (input.charAt(digitEnd) == '.') {
              digitEnd++;
              for (index = digitEnd; index <= end; index++) {
                char c = input.charAt(index);
                if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                  break;
                }
              }
              hasFractionDigits = digitEnd != index;
            } else {
              index = digitEnd;
              hasFractionDigits = false;
            }
            // A hex mantissa needs digits on at least one side of the point, so "0x.p1" fails
            // here.
            if (!hasIntegerDigits && !hasFractionDigits) {
              index = -1;
            }
          } else {
            index = -1;
          }
          // A hexadecimal literal must continue with its binary exponent
          if (index == -1 || index > end) {
            return false;
          }
          hex = true;
        } else {
          hex = false;
        }
      } else {
        hex = false;
      }
      if (!hex) {
        int digitEnd;
        // Decimal digits come before an optional point: for "12.5e3", digitEnd stops at the point
        // and the fraction scan leaves index at 'e'.
        for (digitEnd = index; digitEnd <= end && (input.charAt(digitEnd) - 48 & 0xffff) < 10; digitEnd++) {}
        boolean hasIntegerDigits = index != digitEnd;
        if (digitEnd > end) {
          index = digitEnd;
        } else {
          boolean hasFractionDigits;
          if (input.charAt(digitEnd) == '.') {
            digitEnd++;
            for (index = digitEnd; index <= end && (input.charAt(index) - 48 & 0xffff) < 10; index++) {}
            hasFractionDigits = digitEnd != index;
          } else {
            index = digitEnd;
            hasFractionDigits = false;
          }
          if (!hasIntegerDigits && !hasFractionDigits) {
            // Without digits only a special word may follow
            String special;
            if (end == index + 2) {
              special = "";
            } else if (end == index + 7) {
              special = "Infinity";
            } else {
              special = null;
            }
            if (special != null && StringsKt.indexOf(input, special, index, false) == index) {
              index = end + 1;
            } else {
              index = -1;
            }
          }
        }
        if (index == -1) {
          return false;
        }
        if (index > end) {
          return true;
        }
      }
      // Exponent part, optionally followed by a type suffix
      int next = index + 1;
      // After case folding, 112 is 'p' and 101 is 'e', the exponent markers for hex and decimal
      // literals.
      int marker = input.charAt(index) | 0x20;
      if (marker != (hex ? 112 : 101)) {
        // Without an exponent, a decimal literal may still end with a single f or d (102 or 100),
        // as in "1.5f"; hex literals fail here because their p is required.
        return !hex && (marker == 102 || marker == 100) && next > end;
      }
      if (next > end) {
        return false;
      }
      // A sign after the marker must have another character after it, so "1e+" fails.
      if (input.charAt(next) == '+' || input.charAt(next) == '-') {
        next = index + 2;
        if (next > end) {
          return false;
        }
      }
      while (next <= end) {
        if ((input.charAt(next) - 48 & 0xffff) < 10) {
          next++;
          continue;
        }
        // Only the final character may be a non-digit, and then only an f or d suffix: "1e5d"
        // passes, "1e5x" fails.
        if (next == end) {
          int suffix = input.charAt(next) | 0x20;
          return suffix == 102 || suffix == 100;
        }
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * text must not be null: isValidFloatingPoint calls length on it, and only NumberFormatException
   * is caught.
   */
  public static Double parseDoubleOrNull(String text) {
    try {
       // If parseDouble still rejects text that passed the validator, the catch turns that into
       // null as well.
       if(isValidFloatingPoint(text)) {
          return Double.valueOf(Double.parseDouble(text));
       }
    } catch (NumberFormatException e) {}
    return null;
  }

  /**
   * Works like parseDoubleOrNull, with Float.parseFloat and the same non-null requirement.
   */
  public static Float parseFloatOrNull(String text) {
     try {
        if(isValidFloatingPoint(text)) {
           return Float.valueOf(Float.parseFloat(text));
        }
     } catch (NumberFormatException e) {}

     return null;
  }
}
