package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Builds a list of validated key/value pairs. */
public final class
HeaderBuilder implements RequestBuilder {

  public static final StringPairMap EMPTY = StringPairMap.of(Collections.<String>emptyList());

  public final List<String> keysAndValues = new ArrayList<>();

  public int count = 0;

  /** Adds or replaces a pair; invalid pairs and pairs beyond 32 entries are ignored. */
  @Override
  public RequestBuilder put(String key, String value) {
    if (!isValidKey(key)
        || !isValidValue(value)) {
      return this;
    }

    // The cap is checked before the duplicate lookup, so at 32 entries even replacing an existing
    // key's value is ignored.
    if (count >= 32) {
      return this;
    }

    for (int i = 0, size = keysAndValues.size(); i < size; i += 2) {

      if (!keysAndValues.get(i).equals(key)) { continue; }
      String oldValue = keysAndValues.get(i + 1);
      keysAndValues.set(i + 1, value);

      // put never stores null, since isValidValue rejects it, so replacing a value leaves count
      // unchanged.
      if (oldValue == null) {
        count++;
      }

      return this;
    }

    keysAndValues.add(key);
    keysAndValues.add(value);
    count++;

    return this;
  }

  /** Returns a map containing the name/value pairs in this builder, last added first. */
  @Override
  public KeyValueList build() {
    if (count == 0) {
      return empty();
    }

    // A single pair is returned as a copy.
    if (keysAndValues.size() == 2) {
      List<String> immutableList = new ArrayList<>(keysAndValues);
      return StringPairMap.of(immutableList);
    }

    // The array is sized from count, and entries with null values are skipped. Walking backwards
    // puts the last added first: putting a, b, c yields c, b, a.
    String[] headerEntries = new String[2 * count];

    for (int i = keysAndValues.size() - 2, j = 0; i >= 0; i -= 2) {
      String name = keysAndValues.get(i);
      String value = keysAndValues.get(i + 1);
      if (value != null) {
        headerEntries[j++] = name;
        headerEntries[j++] = value;
      }
    }

    return StringPairMap.of(Arrays.asList(headerEntries));
  }

  public static KeyValueList empty() { return EMPTY; }

  /**
   * A value must be non-empty, at most 256 characters long, must not end with a space
   * and may only hold printable ASCII other than ',' and '='.
   */
  public static boolean isValidValue(String value) {

    return (!TextChecks.isNullOrEmpty(value))
            && (value.length() <= 256)
            && (value.charAt(value.length() - 1) != ' ')
            && areCharsValidInValue(value);
  }

  private static boolean areCharsValidInValue(String s) {
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Allowed characters are ' ' through '~', printable ASCII, except ',' and '='.
      if (c == ',' || c == '=' || c < ' ' || c > '~') {
        return false;
      }
    }

    return true;
  }

  /**
   * A valid key is 1 to 256 characters long and starts with a lowercase letter or a digit.
   * It may contain lowercase letters, digits, '_', '-', '*', '/' and at most one '@'.
   * With '@', the part before it is at most 241 characters and the part after it
   * 1 to 14 characters. Without '@', the key must not start with a digit.
   */
  public static boolean isValidKey(String key) {
    if (key == null) return false;

     int charCount = key.length();
     // The first character must be a lowercase letter or a digit.
     if (charCount > 256 || key.isEmpty()
             || isUpperOrSymbol(key.charAt(0))) { return false; }

    boolean prefix = true;

    // find @ symbol
    for (int i = 1; i < charCount; i++) {
      char ch = key.charAt(i);

      // isTokenChar excludes '@', so '@' reaches the next branch.
      if (isTokenChar(ch)) {
        // char does not match valid keys conditions
        return false;

      } else if (ch == '@') {
        // A second '@' rejects the key.
        if (!prefix) { return false; }

        prefix = false;

        // i is both the '@' index and the length of the part before it. A 256-character key with
        // '@' at index 241 leaves 256 - 241 - 1 = 14 characters after it, which is the most
        // allowed.
        if (i > 241 || charCount - i - 1 > 14 || i + 1 == charCount) {
          // it does not accept too big key or domain, or missing domain
          return false;
        }
      }
    }

    // if we didn't read the @ symbol, then first char must not be a digit
    return !prefix || isNotDigit(key.charAt(0));
  }

  /** True for characters that are neither lowercase letters nor digits. */
  public static boolean isUpperOrSymbol(char c) {
    return (c < 'a' || c > 'z') && isNotDigit(c);
  }

  public static boolean isNotDigit(char c) {
    return (c < '0' || c > '9');
  }

  /*
      * True for characters not allowed in a key: anything other than
      * lowercase letters, digits, '_', '-', '@', '*' and '/'.
      */
  public static boolean isTokenChar(char c) {
    return isUpperOrSymbol(c) && c != '_' && c != '-'
            && c != '@' && c != '*' && c != '/';
  }
}
