/*
 * Joins elements with the delimiter placed only between them, e.g. a, b, c with "," gives "a,b,c";
 * an empty iterable gives an empty string.
 */
package unnamed;

import java.util.Iterator;

public final class Joiner {
 public static String join(CharSequence delimiter, Iterable elements) {
  if (delimiter == null) {
   NullCheck.throwNpe("delimiter");
   return null;
  }
  String result;
  StringBuilder join = new StringBuilder();
  Iterator iterator = elements.iterator();
  if (iterator.hasNext()) {
   while (true) {
    // Each element is cast to CharSequence, so any other type throws ClassCastException; a null
    // element appends "null".
    join.append((CharSequence) iterator.next());
    if (!iterator.hasNext()) {
     break;
    }
    join.append(delimiter);
   }
   result = join.toString();
  }
  else result = join.toString();
  return result;
 }
}
