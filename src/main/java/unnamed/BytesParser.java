/*
 * Tokenizes a byte buffer with a single cursor: each reader skips spaces, reads from position
 * toward limit and leaves position after what it consumed. parseValue is the core and handles four
 * cases: quoted strings, whose backslash escapes are removed by shifting bytes left inside buffer;
 * brace-prefixed length-counted literals; bare tokens; and a word starting with N or n.
 * readString, readStringValue and readList build on parseValue. Text is decoded as UTF-8 or
 * through ByteParsing.decodeAscii, depending on utf8, and the kind tests read bit fields of flags.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BytesParser {

  public int mark;
  public int flags;
  public int position;
  public byte[] buffer;
  public int limit;
  public boolean utf8;

  public static String delimiters = " (){%*\"\\";
  public static String delimitersWithBracket = " (){%*\"\\]";

  public final String readUntilAny(String stopChars) {
    skipSpaces();
    int start = position;
    if (position >= limit) {
      return null;
    }

    int endIndex = position;
    // Reading stops at limit, at a control byte below space, at DEL or at any byte in stopChars. Bytes
    // are compared unsigned, so bytes from 0x80 up count as text.
    while (endIndex < limit && (buffer[endIndex] & 0xff) >= ' ' && stopChars.indexOf((char) (buffer[endIndex] & 0xff)) < 0 && (buffer[endIndex] & 0xff) != '\u007F') {
      position++;
      endIndex = position;
    }
    return decodeString(buffer, start, endIndex);
  }

  public String readUnquotedString() {
    return readUntilAny(delimitersWithBracket);
  }

  public String readString() {
    return (String) parseValue(true, true);
  }

  /**
   * allowBareToken allows a bare unquoted token. asString picks a decoded String over a ByteSlice.
   */
  public final Object parseValue(boolean allowBareToken, boolean asString) {
    skipSpaces();
    int start = position;
    byte b = buffer[start];
    if (b == '\"') {
      position++;
      start = position;
      // writePosition trails position by the number of backslashes seen so far, so each escaped
      // byte is copied over its backslash. An escaped quote does not end the loop, because
      // position has already moved past the backslash. Example: the quoted content a\"b is
      // rewritten in place as a"b, three bytes long.
      int writePosition = position;
      int readPosition = position;
      while (position < limit && buffer[position] != '\"') {
        if (buffer[position] == '\\') {
          position++;
        }
        if (position != readPosition) {
          buffer[writePosition] = buffer[position];
        }
        writePosition++;
        position++;
        readPosition++;
      }

      // An unterminated quote returns null, leaves position at limit and leaves the bytes already
      // shifted in buffer.
      if (position >= limit) {
        return null;
      }

      position++;
      if (asString) {
        return decodeString(buffer, start, writePosition);
      } else {
        return new ByteSlice(buffer, start, writePosition - start);
      }
    } else if (b == '{') {
      position++;
      start = position;
      while (position < limit && buffer[position] != '}') {
        position++;
      }
      if (position >= limit) {
        return null;
      }

      // The braces hold a decimal byte count. Example: for {5} at indexes 0 to 2, position is 2 at
      // the brace, dataStart is 5 and position ends at 10 after five data bytes.
      int length = 0;
      try {
        length = ByteParsing.parseInt(buffer, start, position);
      } catch (NumberFormatException e) {
        return null;
      }

      // skip the closing brace and the two bytes after it
      int dataStart = position + 3;
      // Writing the test as length > limit - dataStart avoids the int overflow that dataStart +
      // length could reach with a huge count.
      if (length < 0 || dataStart > limit || length > limit - dataStart) {
        return null;
      }
      position = dataStart + length;
      if (asString) {
        return decodeString(buffer, dataStart, position);
      } else {
        return new ByteSlice(buffer, dataStart, length);
      }
    } else if (allowBareToken) {
      String readValue = readUntilAny(delimiters);
      if (asString) {
        return readValue;
      } else {
        // The slice runs from start, taken after skipSpaces, to where readUntilAny stopped.
        return new ByteSlice(buffer, start, position - start);
      }
    } else if (b == 'N' || b == 'n') {
      // The word is skipped as three bytes and yields null, the same result as an unrecognised
      // byte.
      position += 3;
      return null;
    } else {
      return null;
    }
  }

  public String readStringValue() {
    return (String) parseValue(false, true);
  }

  public String[] readArray() {
    return readList(true);
  }

  /**
   * Reads a parenthesised, space-separated list and returns null when the first non-space byte is
   * not '('. z picks readString, which allows bare tokens, or readStringValue, which allows only
   * quoted or counted values. The loop stops at ')' or at the first element that returns null or
   * consumes nothing, so an unparseable byte cannot loop forever. In that case ')' stays
   * unconsumed and the elements read so far are returned.
   */
  public final String[] readList(boolean z) {
    skipSpaces();
    if (buffer[position] != '(') {
      return null;
    }
    position++;
    List<String> list = new ArrayList<>();
    while (!consume(')')) {
      int before = position;
      String readValue;
      if (z) {
        readValue = readString();
      } else {
        readValue = readStringValue();
      }
      if (readValue == null || position == before) {
        break;
      }
      list.add(readValue);
    }
    return list.toArray(new String[0]);
  }

  public boolean consume(char ch) {
    skipSpaces();
    if (position < limit && buffer[position] == (byte) ch) {
      position++;
      return true;
    }
    return false;
  }

  /**
   * Returns 0 at limit instead of throwing, so a zero byte and the end of input look the same.
   */
  public byte readByte() {
    return position >= limit ? (byte) 0 : buffer[position++];
  }

  /**
   * -1 means no digits were found or ByteParsing.parseLong rejected them, for example a run too
   * long for a long.
   */
  public long readLong() {
    skipSpaces();
    int start = position;
    while (position < limit && Character.isDigit((char) buffer[position])) {
      position++;
    }
    if (position <= start) {
      return -1;
    }
    try {
      return ByteParsing.parseLong(buffer, start, position);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  public String readRemaining() {
    skipSpaces();
    return decodeString(buffer, position, limit);
  }

  public final String decodeString(byte[] bytes, int start, int end) {
    if (utf8) {
      return new String(bytes, start, end - start, StandardCharsets.UTF_8);
    } else {
      return ByteParsing.decodeAscii(bytes, start, end);
    }
  }

  public void resetToMark() {
    position = mark;
  }

  public void skipSpaces() {
    while (position < limit && buffer[position] == ' ') {
      position++;
    }
  }

  @Override
  public String toString() {
    return decodeString(buffer, 0, limit);
  }

  /**
   * Mask 28 selects bits 2 to 4 as a kind field, and each isKind method tests one value of it;
   * isFlagPairSet needs both low bits (mask 3) set.
   */
  public boolean isKind4() {
    return (flags & 28) == 4;
  }

  public boolean isKind8() {
    return (flags & 28) == 8;
  }

  public boolean isKind12() {
    return (flags & 28) == 12;
  }

  public boolean isKind16() {
    return (flags & 28) == 16;
  }

  public boolean isFlagPairSet() {
    return (flags & 3) == 3;
  }
}
