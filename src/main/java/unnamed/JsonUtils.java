/*
 * Gson helpers for JSON trees and for writing to any Appendable. parseJson reads one element
 * through JsonElementTypeAdapter, turns empty input into JsonNullNode, and rethrows I/O and parse
 * failures as Gson's unchecked exceptions. writeJson writes through the same adapter. asWriter
 * wraps a non-Writer Appendable in AppendableWriter, which forwards each write and reuses one
 * CharArraySequence to present char arrays without copying them.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.JsonElementTypeAdapter;
import com.google.gson.stream.MalformedJsonException;

import java.io.Closeable;
import java.io.EOFException;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class JsonUtils {

   public static final class AppendableWriter extends Writer {

      public AppendableWriter(Appendable appendable) {
         this.appendable = appendable;
      }


      @Override
      public Writer append(CharSequence charSequence) throws IOException {
         appendable.append(charSequence);
         return this;
      }

      @Override
      public void close() throws IOException {
         // close and flush reach the target only when it is Closeable or Flushable; otherwise they
         // do nothing.
         if (appendable instanceof Closeable)
            ((Closeable) appendable).close();
      }

      @Override
      public void flush() throws IOException {
         if (appendable instanceof Flushable)
            ((Flushable) appendable).flush();
      }

      @Override
      public void write(char[] arr, int begin, int end) throws IOException {
         // The shared buffer wraps the caller's array rather than copying it. The third argument
         // is a count, so write(arr, 2, 3) appends chars 2 to 4 through append(buffer, 2, 5).
         buffer.setChars(arr);
         appendable.append(buffer, begin, begin + end);
      }

      @Override
      public Writer append(CharSequence csq, int start, int end)
              throws IOException {
         appendable.append(csq, start, end);
         return this;
      }

      @Override
      public void write(int i) throws IOException {
         // The cast keeps only the low 16 bits of the int, as Writer.write(int) specifies.
         appendable.append((char) i);
      }

      @Override
      public void write(String str, int off, int len) throws IOException {
         // An Appendable treats a null sequence as the text "null", so this check makes a null
         // string fail instead.
         Objects.requireNonNull(str);
         appendable.append(str, off, len + off);
      }

      public final Appendable appendable;
      public final CharArraySequence buffer = new CharArraySequence();

      public static class CharArraySequence implements CharSequence {

         @Override
         public char charAt(int i) {
            return chars[i];
         }

         public void setChars(char newChars[]) {
            chars = newChars;
            cachedString = null;
         }

         @Override
         public int length() {
            // Length and toString cover the whole wrapped array, not just the range a write
            // passed.
            return chars.length;
         }

         @Override
         public CharSequence subSequence(int i, int j) {
            return new String(chars, i, j - i);
         }

         @Override
         public String toString() {
            // The String built here is reused until setChars swaps in another array.
            if (cachedString == null)
               cachedString = new String(chars);

            return cachedString;
         }


         public String cachedString;
         public char chars[];
      }

   }

   public static JsonNode parseJson(Event ah) {
      // Stays true until peek succeeds, which separates an empty document from a truncated one.
      boolean isEmpty = true;
      try {
         ah.peek();
         isEmpty = false;
         JsonNode result = JsonElementTypeAdapter.ADAPTER.read(ah);
         return result;
      } catch (EOFException eofexception) {
         // EOF before any token means no content, answered with JsonNullNode; EOF after a token is
         // a syntax error.
         if (isEmpty) {
            // empty input is acceptable
            return JsonNullNode.INSTANCE;
         }
         throw new JsonSyntaxException(eofexception);
      } catch (MalformedJsonException e) {
         throw new JsonSyntaxException(e);
      } catch (IOException e) {
         // EOFException and MalformedJsonException are IOException subclasses, so only other I/O
         // errors reach this branch.
         throw new JsonIOException(e);
      } catch (NumberFormatException e) {
         throw new JsonSyntaxException(e);
      }
   }


   public static void writeJson(JsonNode cg, JsonOutputWriter bi) {
      JsonElementTypeAdapter.ADAPTER.write(bi, cg);
   }

   public static Writer asWriter(Appendable appendable) {
      // An existing Writer is returned as is, avoiding a second wrapper.
      if (appendable instanceof Writer) {
         return (Writer) appendable;
      } else {
         return new AppendableWriter(appendable);
      }
   }

}
