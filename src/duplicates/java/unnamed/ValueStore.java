/*
 * Declares a string-keyed store contract for writing, defaulting, reading, wrapping, removing and
 * counting values.
 */
package unnamed;

public interface ValueStore extends ValueHolder7 {
  void setValue(String s, String s1);

  void setDefault(String s, String s1);

  Cookie getEntry(String s, String s1);

  String getValue(String s);

  Cookie wrap(Cookie cookie);

  void remove(String s);

  void setInt(String s, int i);

  int size();
}
