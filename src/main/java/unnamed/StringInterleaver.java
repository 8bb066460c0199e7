package unnamed;

public final class StringInterleaver {
   // Alternates the characters of both strings; the first may be at most one character longer.
   public static String interleave(String first, String second) {
      int difference = first.length() - second.length();
      // Only a length difference of 0 or 1 is accepted. For example, "abc" and "de" give "adbec".
      if (difference >= 0 && difference <= 1) {
         StringBuilder builder = new StringBuilder(first.length() + second.length());
         for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            // When first is one longer, its last character has no partner.
            if (second.length() > index) {
               builder.append(second.charAt(index));
            }
         }

         return builder.toString();
      }

      ArgumentChecks.fail("Invalid input received");
      return null;
   }
}
