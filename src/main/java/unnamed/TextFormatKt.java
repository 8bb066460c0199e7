/*
 * Reshapes text for display: one method deletes carriage returns, and the other inserts them to
 * split digits, letters and characters matched by the number formatter into separate runs.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class TextFormatKt {
   public static final String stripCarriageReturns(String text) {
      return StringsKt.replace(text, "\r", "", false);
   }

   // Puts a carriage return before each run of digits, each run of letters and each matched character
   public static final String insertLineBreaks(String text) {
      StringBuilder result = new StringBuilder();
      // Empty and one-character strings come back unchanged, so a lone letter gets no leading
      // break.
      if (text.length() <= 1) {
         result.append(text);
      } else {
         int length = text.length();
         int index = 0;
         boolean endedWithWordChar = false;
         boolean endedWithDigits = false;

         // Example: "ab12 c" becomes "\rab\r12 \rc"; the space is copied as is and resets both
         // flags, so "c" starts a new letter run.
         while (index < length) {
            char character = text.charAt(index);
            if (Character.isDigit(character)) {
               if (!endedWithDigits) {
                  result.append("\r");
               }

               result.append(character);
               endedWithDigits = true;
               endedWithWordChar = false;
            } else {
               // Matched characters take priority over the letter test, and each one gets its own
               // break even when repeated.
               boolean isDot = CharTypes.INSTANCE.getNumberFormatter().matches(character);
               if (Character.isLetter(character) && !isDot) {
                  if (!endedWithWordChar) {
                     result.append("\r");
                  }

                  result.append(character);
                  endedWithWordChar = true;
                  endedWithDigits = false;
               } else if (isDot) {
                  result.append("\r").append(character);
                  endedWithWordChar = false;
                  endedWithDigits = false;
               } else {
                  result.append(character);
                  endedWithWordChar = false;
                  endedWithDigits = false;
               }
            }

            ++index;
         }
      }

      return result.toString();
   }
}
