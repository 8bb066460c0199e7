/*
 * Lazily parses a cookie header held in the CharScanner buffer into Cookie objects. prepare resets
 * the state and reads an optional leading $Version. After that, each hasNext call parses one
 * cookie through onReady: an optional comma or semicolon, a name up to '=', the value, then an
 * optional ;$Path= and ;$Domain= in that order. Names, values and attributes are kept as TokenSpan
 * offsets into the shared buffer and become strings only when a Cookie is built.
 */
package unnamed;

import java.util.Iterator;

public class CookieHeaderParser extends CharScanner implements Iterable<Cookie> {

   public TokenSpan nameSpan = new TokenSpan();
   public TokenSpan valueSpan = new TokenSpan();
   public TokenSpan domainSpan = new TokenSpan();
   public TokenSpan pathSpan = new TokenSpan();
   public int version;
   /**
    * Set once a cookie has been parsed and cleared by next, so repeated hasNext calls don't parse
    * ahead and skip a cookie.
    */
   public boolean hasMore;
   /**
    * Starts true, so the iterator yields nothing until prepare has run.
    */
   public boolean exhausted = true;

   private void parseAttributes() {
      parseValue();
      parsePath();
      parseDomain();
   }

   private void parsePath() {
      pathSpan.length = 0;
      if (startsWith(";$Path=")) {
         pathSpan.start = position;
         if (buffer[pathSpan.start] == '\"') {
            pathSpan.length++;
            position++;
            // a quoted value ends at a quote that is not escaped with a backslash
            while (position < limit) {
               pathSpan.length++;
               if (buffer[position++] == '\"' && buffer[position - 1 - 1] != '\\') {
                  break;
               }
            }
            // Subtracting the two quotes and moving start past the opening one leaves only the
            // text between them.
            pathSpan.length -= 2;
            pathSpan.start++;
         } else {
            while (position < limit) {
               if (isDelimiter(buffer[position])) {
                  return;
               }
               pathSpan.length++;
               position++;
            }
         }
      }
   }

   private void parseDomain() {
      domainSpan.length = 0;
      if (startsWith(";$Domain=")) {
         domainSpan.start = position;
         if (buffer[domainSpan.start] == '\"') {
            domainSpan.length++;
            position++;
            // a quoted value ends at a quote that is not escaped with a backslash
            while (position < limit) {
               domainSpan.length++;
               if (buffer[position++] == '\"' && buffer[position - 1 - 1] != '\\') {
                  break;
               }
            }
            domainSpan.length -= 2;
            domainSpan.start++;

         } else {
            while (position < limit) {
               if (isDelimiter(buffer[position])) {
                  return;
               }
               domainSpan.length++;
               position++;
            }
         }
      }
   }

   @Override
   public void prepare() {
      exhausted = false;
      hasMore = false;
      version = 0;
      position = 0;
      parseVersion();
   }

   public final void parseVersion() {
      if (startsWith("$Version=")) {
         // The quotes around the digits are optional: $Version="1" and $Version=1 both give 1, and
         // a header without $Version also gives 1. $Version= followed by no digits leaves 0.
         if (buffer[position] == '\"') {
            position++;
         }
         while (position < limit && isDigit(buffer[position])) {
            version = version * 10 + buffer[position] - '0';
            position++;
         }
         if (buffer[position] == '\"') {
            position++;
         }
      } else {
         version = 1;
      }
   }

   public final void parseCookie() {
      if (!startsWith(",")) {
         // Consumes one separator if present; the result is ignored, so the first cookie, which
         // has none, parses the same way.
         startsWith(";");
      }

      parseName();

      // Consumes the '=' that parseName stopped at, along with any whitespace after it.
      startsWith("=");

      parseAttributes();
   }

   @Override
   public void onReady() {
      if (!exhausted) {
         parseCookie();
         hasMore = true;
      }
   }

   public final Cookie buildCookie() {
      return createCookie(nameSpan.toString(), valueSpan.toString());
   }

   @Override
   public Iterator<Cookie> iterator() {
      return new CookieIterator();
   }

   public final Cookie createCookie(String name, String value) {
      Cookie cookie = new Cookie(name, value, false);
      // An empty path or domain span leaves the Cookie's own default for that field untouched.
      if (domainSpan.length > 0) {
         cookie.setDomain(domainSpan.toString());
      }
      if (pathSpan.length > 0) {
         cookie.setPath(pathSpan.toString());
      }
      cookie.setVersion(version);
      return cookie;
   }

   // Case-insensitive match at the current position that skips whitespace on both sides
   @Override
   public boolean startsWith(String data) {
      // Because whitespace in the buffer is skipped, "; $Path =" matches ";$Path=". On failure
      // position is left unchanged; on success it moves past the match and any whitespace after
      // it.
      int length = data.length();
      int pos = position;
      if (pos + length > limit) {
         return false;
      }
      int i = 0;
      while (i < length) {
         char cd = data.charAt(i);
         char cb = buffer[pos];
         if (isWhitespace(cb)) {
            if (++pos >= limit) {
               return false;
            }
         } else if (isWhitespace(cd)) {
            i++;
         } else if (toLower(cd) != toLower(cb)) {
            return false;
         } else {
            i++;
            pos++;
         }
      }
      position = pos;
      while (position < limit && isWhitespace(buffer[position])) {
         position++;
      }
      return true;
   }

   public final void parseValue() {
      valueSpan.start = position;
      valueSpan.length = 0;
      // Trace for "ab" in quotes: length is 1 for the opening quote, then 2, 3 and 4 as a, b and
      // the closing quote are read. Subtracting 2 and advancing start yields the span ab.
      if (position < limit && buffer[valueSpan.start] == '\"') {
         valueSpan.length = 1;
         position++;
         // a quoted value ends at a quote that is not escaped with a backslash
         while (position < limit) {
            valueSpan.length++;
            if (buffer[position++] == '\"' && buffer[position - 1 - 1] != '\\') {
               break;
            }
         }
         valueSpan.length -= 2;
         valueSpan.start++;
      } else {
         while (position < limit) {
            // Only ';' ends an unquoted value, so a comma inside it stays part of the value.
            if (isDelimiter(buffer[position])) {
               return;
            }
            valueSpan.length++;
            position++;
         }
      }
   }

   public final boolean isDelimiter(char c) {
      return c == ';';
   }

   private void parseName() {
      nameSpan.start = position;
      nameSpan.length = 0;

      // The name runs to the next '=', or to the end of input. It keeps any whitespace just before
      // the '=', since startsWith skips whitespace only after a match.
      while (position < limit && buffer[position] != '=') {
         nameSpan.length++;
         position++;
      }
   }

   public class TokenSpan {

      public int start;
      public int length;

      @Override
      public String toString() {
         // Reads the buffer at call time, using the offsets the parse methods last stored.
         return new String(buffer, start, length);
      }
   }

   public class CookieIterator implements Iterator<Cookie> {

      @Override
      public boolean hasNext() {
         if (exhausted) {
            return false;
         }
         if (hasMore) {
            return true;
         }
         onReady();
         // An empty name marks the end of the input and ends iteration; exhausted stays true until
         // the next prepare.
         if (nameSpan.length <= 0) {
            exhausted = true;
            return false;
         }
         return true;
      }

      @Override
      public Cookie next() {
         if (!hasNext()) {
            // Returns null instead of throwing when no cookie remains.
            return null;
         }
         hasMore = false;
         return buildCookie();
      }

      @Override
      public void remove() {
      }
   }

}
