/*
 * Parses form-urlencoded text in place in the inherited char buffer and stores the pairs in the
 * map. parse reads key=value pairs separated by '&'. Each scan turns '+' into a space and each %XX
 * escape, including multi-byte UTF-8, into one char; it copies decoded chars back toward the token
 * start and records the result as a Span. toString re-encodes every key and its value with
 * URLEncoder.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.Set;

public class UrlEncodedForm extends MultiValueMap<String> implements StringMultiMap {
  public Span keySpan = new Span();
  public Span valueSpan = new Span();

  public UrlEncodedForm() {
  }

  public UrlEncodedForm(String input) {
    this();
    setInput(input);
  }

  private boolean tryDecodeBytes(int firstByte, int validateSubsequent) {
    var start = this.position;
    int position = start + (validateSubsequent * 3);

    if (position >= limit) {
      return false;
    } else {
      return decodeCodePoint(firstByte, validateSubsequent, start);
    }
  }

  /**
   * Decoding leaves position on the escape's final char, which now holds the decoded char, so the
   * scan loop copies it next.
   */
  private void decodeEscape() {
    int value = readHexByte(this.position);

    if (!decodeUtf8Lead(value)) {
      appendChar(value);
    }
  }

  /**
   * Folds continuation escapes into codePoint. For %C3%A9 at 0, the lead payload is 0x03 and 0xA9
   * passes the 10xxxxxx check, so (0x03 << 6) | 0x29 = 0xE9 ('é'); it is written at index 5, and
   * position moves there.
   */
  private boolean decodeCodePoint(int codePoint, int remaining, int index) {
    int next = remaining;
    int cp = codePoint;
    int i = index;

    // remaining loop
    while (next > 0) {

      // decrement remaining
      next = next - 1;

      if (this.buffer[i] != '%') {
        return false;
      }

      int byte2 = readHexByte(i + 3);

      if ((byte2 & 0xC0) != 0x80) {
        return false;
      }

      cp = (cp << 6) | (byte2 & 0x3F);

      i += 3;
    }

    i += 2;

    if (i < this.limit) {
      this.position = i;
      this.buffer[i] = toChar(cp);
    }

    return true;
  }

  private void scanValue() {
    // start of the decoded value
    int init = this.position;
    // writeIdx never passes position, because an escape consumes three chars to produce one, so
    // decoded text stays contiguous from init: "a%20b" becomes "a b" with length 3.
    int writeIdx = init;

    while (this.position < this.limit) {

      char buf = this.buffer[position];

      if (buf == '%') {
        decodeEscape();
      } else if (buf == '+') {
        this.buffer[this.position] = ' ';
      } else if (buf == '&') {
        break;
      }

      this.buffer[writeIdx] = this.buffer[this.position++];
      ++writeIdx;
    }

    this.valueSpan.length = (writeIdx - init);
    this.valueSpan.offset = init;
  }

  private void scanKey() {
    int init = this.position;
    int writeIdx = init;

    while (this.position < this.limit) {

      char current = this.buffer[this.position];

      if (current == '%') {
        decodeEscape();
      } else if (current == '=') {
        break;
      } else if (current == '+') {
        this.buffer[this.position] = ' ';
      }

      this.buffer[writeIdx] = this.buffer[this.position++];
      ++writeIdx;
    }
    this.keySpan.length = (writeIdx - init);
    this.keySpan.offset = init;
  }

  private void parseKeyValue() {
    scanKey();

    // The value is scanned only when startsWithIgnoreCase reports '=' after the key; otherwise the
    // value span stays empty.
    if (startsWithIgnoreCase("=")) {
      scanValue();
    }

    flushPair();
  }

  private void flushPair() {
    // Pairs with an empty key, as from "=x" or "&&", are dropped. A key with no value stores "".
    if (this.keySpan.length > 0) {
      appendPair(this.keySpan, this.valueSpan);
    }
    // Zeroing both lengths keeps the next pair from reusing this pair's value.
    this.keySpan.length = 0;
    this.valueSpan.length = 0;
  }

  private boolean isHexDigit(char c) {
    return (c >= '0' && c <= '9') ||
      (c >= 'a' && c <= 'f') ||
      (c >= 'A' && c <= 'F');
  }

  /**
   * The lead byte's high bits set the count of continuation bytes and mask its payload: 0xC3
   * matches 110xxxxx, giving payload 0x03 and one more byte.
   */
  private boolean decodeUtf8Lead(int byte1) {
    if ((byte1 & 0x80) == 0) return tryDecodeBytes(byte1, 0);
    if ((byte1 & 0xE0) == 0xC0) return tryDecodeBytes(byte1 & 0x1F, 1);
    if ((byte1 & 0xF0) == 0xE0) return tryDecodeBytes(byte1 & 0x0F, 2);
    if ((byte1 & 0xF8) == 0xF0) return tryDecodeBytes(byte1 & 0x07, 3);
    if ((byte1 & 0xFC) == 0xF8) return tryDecodeBytes(byte1 & 0x03, 4);
    if ((byte1 & 0xFE) == 0xFC) return tryDecodeBytes(byte1 & 0x01, 5);

    return false;
  }

  private boolean appendChar(int codePoint) {
    // The decoded char goes two past the '%', on the escape's last digit, and only when that index
    // is inside the limit.
    if ((this.position + 2) < this.limit) {
      this.position += 2;
      this.buffer[this.position] = toChar(codePoint);
    }
    return true;
  }

  private int readHexByte(int index) {

    if (this.buffer[index] == '%' && this.limit > index + 2) {
      return decodeHexPair(this.buffer[index + 1], this.buffer[index + 2]);
    }

    return -1;
  }

  private int decodeHexPair(char highDigit, char lowDigit) {
    int high = highDigit;
    int low = lowDigit;
    if (!isHexDigit(highDigit) || !isHexDigit(lowDigit)) {
      return -1;
    } else {
      // fold upper-case digits to lower case before converting
      if ('A' <= high && high <= 'F') {
        // Adding ' ' (32) lowers an upper-case hex letter, and 'W' is 'a' minus 10, so "%4f" gives
        // (4 << 4) ^ 15 = 79.
        high += ' ';
      }
      high = high >= 'a' ? high - 'W' : high - '0';
      if ('A' <= low && low <= 'F') {
        low += ' ';
      }
      low = low >= 'a' ? low - 'W' : low - '0';
      return (high << 4) ^ low;
    }
  }

  private char[] getBuffer() {
    return this.buffer;
  }

  private char toChar(int value) {
    return (char) value;
  }

  @Override
  public void parse() {
    parseKeyValue();

    while (startsWithIgnoreCase("&")) {
      parseKeyValue();
    }
  }

  public String encodeForm(Set set) {
    Object[] keys = set.toArray();

    String result = "";

    for (int index = 0; index < keys.length; index++) {

      String key = keys[index].toString();

      String value = get(key);

      if (index > 0) {
        result = result.concat("&");
      }

      result = new StringBuilder(result)
        .append(encodePair(key, value))
        .toString();
    }
    return result;
  }

  public final String encode(String value) {
    String encoded;
    try {
      // Spaces become '+' and non-ASCII chars become UTF-8 %XX escapes; any exception leaves the
      // text unencoded.
      encoded = URLEncoder.encode(value, "UTF-8");
    } catch (Exception e) {
      encoded = value;
    }

    return encoded;
  }

  public final String encodePair(String keys, String values) {
    return encode(keys) + "=" + encode(values);
  }

  @Override
  public void clear() {
    this.multiValues.clear();
    this.map.clear();

    this.keySpan.length = 0;
    this.valueSpan.length = 0;

    this.position = 0;
  }

  @Override
  public String toString() {
    var keySet = this.map.keySet();

    return this.map.size() > 0 ? encodeForm(keySet) : "";
  }

  public final void appendPair(Span key, Span value) {
    put(key.toString(), value.toString());
  }

  public class Span {
    public int length;
    public int offset;

    @Override
    public String toString() {
      return (this.length <= 0) ? "" : new String(getBuffer(), this.offset, this.length);
    }
  }
}
