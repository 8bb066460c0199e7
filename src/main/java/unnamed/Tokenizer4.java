/*
 * Splits a string into tokens: double-quoted strings, single '=' signs, and runs of characters
 * that are neither whitespace nor '='. Tokens held in pending are handed out before scanning
 * resumes at position. For key = "v 1" the tokens are key, = and v 1.
 */
package unnamed;

import java.util.Vector;

public class Tokenizer4 {
   public Vector<String> pending = new Vector<>();
   public String input;
   public int length;
   public int position = 0;

   public Tokenizer4(String in) {
      this.input = in;
      this.length = in.length();
   }

   /**
    * Skips whitespace as a side effect, so position can move even when no token is taken.
    */
   public boolean hasMoreTokens() {
      boolean hasMore;
      if (this.pending.size() > 0) {
         hasMore = true;
      } else {
         this.skipWhitespace();
         hasMore = this.position < this.length;
      }

      return hasMore;
   }

   public String nextToken() {
      String token = null;
      int n = this.pending.size();
      if (n > 0) {
         // Pending tokens come out last element first.
         token = this.pending.elementAt(n - 1);
         this.pending.removeElementAt(n - 1);
      } else {
         this.skipWhitespace();
         int begin = this.position;
         if (this.position < this.length) {
            char ch = this.input.charAt(this.position);
            if (ch == '"') {
               this.position++;
               boolean iterate = false;

               while(this.position < this.length) {
                  int current = this.position;
                  ++this.position;
                  ch = this.input.charAt(current);
                  if (ch == '\\') {
                     iterate = true;
                     // A backslash also consumes the next character, clamped to the end, so an
                     // escaped quote does not close the string.
                     this.position = Math.min(this.position + 1, this.length);
                  } else if (ch == '"') {
                     if (iterate) {
                        // Once any escape has been seen, the body is rebuilt without any of its
                        // backslashes: "a\"b" yields a"b.
                        StringBuilder sb = new StringBuilder();

                        for(int i = begin + 1; i < this.position - 1; ++i) {
                           ch = this.input.charAt(i);
                           if (ch != '\\') {
                              sb.append(ch);
                           }
                        }

                        return sb.toString();
                     }

                     return this.input.substring(begin + 1, this.position - 1);
                  }
               }
            } else if ("=".indexOf(ch) >= 0) {
               ++this.position;
               return this.input.substring(begin, this.position);
            }

            // An unterminated quote also reaches this loop with position already at the end. The
            // token is then the rest of the input including the opening quote, so "abc gives "abc.
            while(this.position < this.length && "=".indexOf(this.input.charAt(this.position)) < 0 && !Character.isWhitespace(this.input.charAt(this.position))) {
               ++this.position;
            }

            return this.input.substring(begin, this.position);
         }

         Exceptions4.throwNoSuchElement();
      }

      return token;
   }

   public final void skipWhitespace() {
      while(this.position < this.length && Character.isWhitespace(this.input.charAt(this.position))) {
         ++this.position;
      }

   }
}
