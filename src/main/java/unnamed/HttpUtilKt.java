/*
 * Stateless static helpers for HTTP code, backed by constants built once in the static
 * initializer. They cover index-range string scanning, header list conversion, bounds and duration
 * checks, unsigned byte arithmetic, 24-bit reads and writes, and quiet closing of streams and
 * sockets. They also cover byte-order-mark charset detection and draining a source under a
 * temporary deadline. Several pairs work together: trimSubstring uses both whitespace scanners,
 * discardQuietly wraps discardWithTimeout, and asFactory relies on listenerFor. Each method named
 * with a Default suffix reads a bit mask and substitutes a default for every argument whose bit is
 * set.
 */
package unnamed;

import kotlin.text.Regex;

import java.io.Closeable;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public final class HttpUtilKt {
   public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
   public static final Headers emptyHeaders = Headers.Companion.of();
   public static final ResponseBody emptyResponseBody = ResponseBody.Factory.createDefault(ResponseBody.Companion, EMPTY_BYTE_ARRAY, null, 1, null);
   public static final RequestBody emptyRequestBody = RequestBody.Factory.createDefault(RequestBody.Companion, EMPTY_BYTE_ARRAY, null, 0, 0, 7, null);
   public static final ByteOrderMarkDetector byteOrderMarks;
   public static final TimeZone timeZoneGmt;
   public static final Regex ipAddressPattern;
   public static final boolean assertionsEnabled;
   public static final String okHttpName;

   static {
      // Byte order marks in the order UTF-8, UTF-16BE, UTF-32LE, UTF-16LE, UTF-32BE. UTF-32LE
      // comes before UTF-16LE, whose mark is its prefix, so that it can match.
      ByteString[] boms = new ByteString[]{ByteString.Companion.decodeHex("efbbbf"), ByteString.Companion.decodeHex("feff"), ByteString.Companion.decodeHex("fffe0000"), ByteString.Companion.decodeHex("fffe"), ByteString.Companion.decodeHex("0000feff")};
      // readBomAsCharset maps the matched index to a charset by position, so the order of this
      // array and that switch must stay in step.
      byteOrderMarks = ByteOrderMarkDetector.Companion.of(boms);
      timeZoneGmt = TimeZone.getTimeZone("GMT");
      ipAddressPattern = new Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
      assertionsEnabled = false;
      // Derived from HttpClient's class name by removing the "okhttp3." prefix and the "Client"
      // suffix through QuotedStringDecoder.
      okHttpName = QuotedStringDecoder.removeSuffix(QuotedStringDecoder.removePrefix(HttpClient.class.getName(), "okhttp3."), "Client");
   }

   /**
    * Every thread made by the returned factory shares the same name and daemon flag.
    */
   public static final ThreadFactory threadFactory(final String name, final boolean daemon) {
      return runnable -> newThread(name, daemon, runnable);
   }

   public static int indexOfLastNonAsciiWhitespaceDefault(String input, int startIndex, int endIndex, int mask, Object marker) {
      // Bit 1 substitutes 0 for startIndex and bit 2 substitutes the input length for endIndex.
      return indexOfLastNonAsciiWhitespace(input, (mask & 1) != 0 ? 0 : startIndex, (mask & 2) != 0 ? input.length() : endIndex);
   }

   public static final List<Header> toHeaderList(Headers headers) {
      // Walks the indices 0 until the header count, pairing each name with its value, so order and
      // duplicates are preserved.
      Iterable iterable = RangesKt.until(0, headers.size());
      ArrayList<Header> list = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
         int index = ((IntIterator) iterator).nextInt();
         list.add(new Header(headers.name(index), headers.value(index)));
      }
      return list;
   }

   public static final boolean isIpAddress(String host) {
      return ipAddressPattern.matches(host);
   }

   public static final Headers toHeaders(List<Header> headerList) {
      Headers.Builder builder = new Headers.Builder();
      for (Header header : headerList) {
         ByteString name = header.getName();
         ByteString value = header.getValue();
         // Names and values are decoded as UTF-8 and added leniently.
         builder.addLenient(name.utf8(), value.utf8());
      }
      return builder.build();
   }

   public static final int bitAndByte(byte value, int mask) {
      // Masking removes sign extension; for example, byte -1 with mask 0xff gives 255.
      return value & mask;
   }

   public static final boolean sameOrigin(HostAndPort url, HostAndPort other) {
      // Host, port and scheme must all be equal.
      return ValueCompare.areEqual(url.host(), other.host()) && url.port() == other.port()
              && ValueCompare.areEqual(url.scheme(), other.scheme());
   }

   public static final int checkDuration(String name, long duration, TimeUnit unit) {
      // Negative durations fail first. A null unit is then reported, and millisecond values above
      // Integer.MAX_VALUE are reported as too large.
      if (duration < 0L) {
         String message = name + " < 0";
         throw new IllegalStateException(message);
      }
      if (unit != null) {
         long millis = unit.toMillis(duration);
         if (millis <= Integer.MAX_VALUE) {
            // A positive duration that rounds down to 0 ms is rejected. For example, 500
            // microseconds converts to 0 ms and is reported as too small, while a duration of
            // exactly 0 returns 0.
            if (millis == 0L && duration > 0L) {
               MessageErrors.raise(name, " too small.");
               return 0;
            }
            return (int) millis;
         }
         MessageErrors.raise(name, " too large.");
         return 0;
      }
      Errors.raise("unit == null");
      return 0;
   }

   public static final void checkOffsetAndCount(long arrayLength, long offset, long count) {
      // OR-ing offset and count is negative when either is negative. The subtraction avoids
      // overflowing offset + count; for example, length 10, offset 8 and count 3 throws because 10
      // - 8 < 3.
      if ((offset | count) < 0L || offset > arrayLength || arrayLength - offset < count) {
         throw new ArrayIndexOutOfBoundsException();
      }
   }

   /**
    * Skips only spaces and tabs and returns the input length when the rest is blank.
    */
   public static final int indexOfNonWhitespace(String input, int startIndex) {
      int length = input.length();
      for (int i = startIndex; i < length; i++) {
         char c = input.charAt(i);
         if (c != ' ' && c != '\t') {
            return i;
         }
      }
      return input.length();
   }

   public static final String authority(HostAndPort url, boolean includeDefaultPort) {
      String host;
      // IPv6 hosts are wrapped in brackets.
      if (QuotedStringDecoder.containsDefault(url.host(), ":", false, 2, null)) {
         host = "[" + url.host() + "]";
      } else {
         host = url.host();
      }
      // The port is left off only when it equals the scheme's default from HostAndPort.Defaults
      // and includeDefaultPort is false.
      return includeDefaultPort || url.port() != HostAndPort.Defaults.defaultPort(url.scheme()) ? host + ':' + url.port() : host;
   }

   /**
    * Returns the first index the comparator reports as equal to value, or -1.
    */
   public static final int indexOf(String[] array, String value, Comparator<String> comparator) {
      int length = array.length;
      for (int i = 0; i < length; i++) {
         if (comparator.compare(array[i], value) == 0) {
            return i;
         }
      }
      return -1;
   }

   public static String authorityDefault(HostAndPort url, boolean includeDefaultPort, int mask, Object marker) {
      // Bit 1 substitutes false for includeDefaultPort.
      return authority(url, (mask & 1) != 0 ? false : includeDefaultPort);
   }

   public static final int bitAndShort(short value, int mask) {
      return value & mask;
   }

   public static final int indexOfControlOrNonAscii(String input) {
      int length = input.length();
      for (int i = 0; i < length; i++) {
         char c = input.charAt(i);
         // Flags control characters (code 31 and below) and everything from 127 up, which includes
         // DEL; returns -1 when none is found.
         if (ValueCompare.compare(c, 31) <= 0 || ValueCompare.compare(c, 127) >= 0) {
            return i;
         }
      }
      return -1;
   }

   public static final <T> List<T> toImmutableList(List<? extends T> list) {
      // Wraps the result of ListCopies.toMutableList in an unmodifiable view.
      List copy = Collections.unmodifiableList(ListCopies.toMutableList(list));
      return copy;
   }

   public static final void closeQuietly(Closeable closeable) {
      try {
         closeable.close();
      } catch (RuntimeException e) {
         // Unchecked exceptions still propagate; only checked exceptions from close are swallowed.
         throw e;
      } catch (Exception e) {
         // Ignored.
      }
   }

   /**
    * Skips tab, LF, FF, CR and space, and returns endIndex when the whole range is whitespace.
    */
   public static final int indexOfFirstNonAsciiWhitespace(String input, int startIndex, int endIndex) {
      int index = startIndex;

      while (index < endIndex) {
         switch (input.charAt(index)) {
         case '\t':
         case '\n':
         case '\f':
         case '\r':
         case ' ':
            ++index;
            break;
         default:
            return index;
         }
      }

      return endIndex;
   }

   /**
    * The call is ignored, so asFactory hands the same listener to every call.
    */
   public static EventListener listenerFor(EventListener listener, Call call) {
      return listener;
   }

   public static final <K, V> Map<K, V> toImmutableMap(Map<K, ? extends V> map) {
      // An empty input returns MapFactory.emptyMap instead of a new wrapper.
      if (map.isEmpty()) {
         return MapFactory.emptyMap();
      }
      // LinkedHashMap keeps the source's iteration order in the wrapped result.
      Map copy = Collections.unmodifiableMap(new LinkedHashMap<>(map));
      return copy;
   }

   public static final long bitAndInt(int value, long mask) {
      // Widening with a long mask gives the unsigned value; for example, -1 with 0xffffffffL gives
      // 4294967295.
      return value & mask;
   }

   /**
    * Any unparseable input, including null, yields defaultValue.
    */
   public static final long parseLongOrDefault(String value, long defaultValue) {
      try {
         return Long.parseLong(value);
      } catch (NumberFormatException e) {
         return defaultValue;
      }
   }

   /**
    * Parses as a long and then clamps: "-5" gives 0, "9999999999" gives Integer.MAX_VALUE, and
    * null or unparseable text gives defaultValue.
    */
   public static final int toNonNegativeInt(String value, int defaultValue) {
      if (value != null) {
         long parsed;
         try {
            parsed = Long.parseLong(value);
         } catch (NumberFormatException e) {
            return defaultValue;
         }
         if (parsed > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
         }
         if (parsed < 0L) {
            return 0;
         }
         return (int) parsed;
      }
      return defaultValue;
   }

   public static final int readMedium(BufferedSource source) {
      // Reads three unsigned bytes big-endian; for example, 01 02 03 gives 0x010203, which is
      // 66051.
      return bitAndByte(source.readByte(), 255) << 16 | bitAndByte(source.readByte(), 255) << 8 | bitAndByte(source.readByte(), 255);
   }

   /**
    * Returns the first index in the range whose character occurs in delimiters, or endIndex when
    * there is none.
    */
   public static final int indexOfAny(String input, String delimiters, int startIndex, int endIndex) {
      for (int i = startIndex; i < endIndex; i++) {
         if (QuotedStringDecoder.containsCharDefault(delimiters, input.charAt(i), false, 2, null)) {
            return i;
         }
      }
      return endIndex;
   }

   /**
    * Consumes the leading run of bytes equal to b and returns how many were removed; the first
    * different byte stays in the buffer.
    */
   public static final int skipAll(Buffer buffer, byte b) {
      int byteCount = 0;

      while (!buffer.exhausted() && buffer.getByte(0L) == b) {
         ++byteCount;
         buffer.readByte();
      }

      return byteCount;
   }

   public static final boolean isSensitiveHeader(String name) {
      // Matches four header names through StringDecoder.equalsIgnoreCase.
      return StringDecoder.equalsIgnoreCase(name, "Authorization", true) || StringDecoder.equalsIgnoreCase(name, "Cookie", true)
              || StringDecoder.equalsIgnoreCase(name, "Proxy-Authorization", true) || StringDecoder.equalsIgnoreCase(name, "Set-Cookie", true);
   }

   public static final String trimSubstring(String input, int startIndex, int endIndex) {
      // The end is searched only down to start, so the range never inverts; an all-whitespace
      // range gives an empty string.
      int start = indexOfFirstNonAsciiWhitespace(input, startIndex, endIndex);
      return input.substring(start, indexOfLastNonAsciiWhitespace(input, start, endIndex));
   }

   public static String trimSubstringDefault(String input, int startIndex, int endIndex, int mask, Object marker) {
      // Bit 1 substitutes 0 for startIndex and bit 2 substitutes the input length for endIndex.
      return trimSubstring(input, (mask & 1) != 0 ? 0 : startIndex, (mask & 2) != 0 ? input.length() : endIndex);
   }

   /**
    * Attaches each suppressed exception in list order and returns the same exception object.
    */
   public static final Throwable withSuppressed(Exception exception, List<? extends Exception> suppressed) {
      for (Exception other : suppressed) {
         RuntimeUtilsKt.addSuppressedCompat(exception, other);
      }
      return exception;
   }

   /**
    * Writes the low 24 bits big-endian, the inverse of readMedium; any higher bits are dropped.
    */
   public static final void writeMedium(BufferedByteSink sink, int medium) {
      sink.writeByte(medium >>> 16 & 0xff);
      sink.writeByte(medium >>> 8 & 0xff);
      sink.writeByte(medium & 0xff);
   }

   public static int indexOfCharDefault(String input, char delimiter, int startIndex, int endIndex, int mask, Object marker) {
      // Bit 2 substitutes 0 for startIndex and bit 4 substitutes the input length for endIndex.
      return indexOfChar(input, delimiter, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? input.length() : endIndex);
   }

   public static Thread newThread(String name, boolean daemon, Runnable runnable) {
      Thread thread = new Thread(runnable, name);
      thread.setDaemon(daemon);
      return thread;
   }

   public static int indexOfFirstNonAsciiWhitespaceDefault(String input, int startIndex, int endIndex, int mask, Object marker) {
      // Bit 1 substitutes 0 for startIndex and bit 2 substitutes the input length for endIndex.
      return indexOfFirstNonAsciiWhitespace(input, (mask & 1) != 0 ? 0 : startIndex, (mask & 2) != 0 ? input.length() : endIndex);
   }

   /**
    * Returns an exclusive end index: for "ab  " over 0 to 4, the scan passes the two spaces, stops
    * at 'b' and returns 2. An all-whitespace range returns startIndex.
    */
   public static final int indexOfLastNonAsciiWhitespace(String input, int startIndex, int endIndex) {
      int index = endIndex - 1;
      if (startIndex <= index) {
         while (true) {
            char c = input.charAt(index);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
               return index + 1;
            }
            if (index == startIndex) {
               return startIndex;
            }
            index--;
         }
      }
      return startIndex;
   }

   public static final int parseHexDigit(char c) {
      // ':' is the character after '9', so this covers 0 to 9; c - 48 equals c - '0'.
      if ('0' <= c && c < ':') {
         return c - 48;
      }
      if ('a' <= c && c < 'g') {
         // c - 87 equals c - 'a' + 10, and c - 55 below equals c - 'A' + 10; for example, 'F' (70)
         // gives 15. Any non-hex character gives -1.
         return c - 87;
      }
      if ('A' <= c && c < 'G') {
         return c - 55;
      }
      return -1;
   }

   public static final boolean discardQuietly(Source source, int timeout, TimeUnit timeUnit) {
      try {
         if (false) {
            throw (IOException) null;
         }
         // Any IOException from the drain is turned into false.
         return discardWithTimeout(source, timeout, timeUnit);
      } catch (IOException e) {
         return false;
      }
   }

   public static final String format(String format, Object... args) {
      StringCompanion stringCompanion = StringCompanion.INSTANCE;
      // A fixed US locale keeps numbers and separators the same on every device locale.
      Locale locale = Locale.US;
      Object[] copy = Arrays.copyOf(args, args.length);
      return String.format(locale, format, Arrays.copyOf(copy, copy.length));
   }

   public static final boolean hasIntersection(String[] first, String[] second, Comparator<? super String> comparator) {
      // An empty first array, or a null or empty second array, gives false without comparing.
      if (first.length != 0 && second != null && second.length != 0) {
         for (String a : first) {
            Iterator iterator = ArrayIterators.iterator(second);
            while (iterator.hasNext()) {
               if (comparator.compare(a, (String) iterator.next()) == 0) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   /**
    * Keeps elements of first in their order and matches each one at most once, so first ["a","a"]
    * with second ["a"] gives ["a","a"].
    */
   public static final String[] intersect(String[] first, String[] second, Comparator<? super String> comparator) {
      ArrayList list = new ArrayList<>();
      for (String a : first) {
         for (String b : second) {
            if (comparator.compare(a, b) == 0) {
               list.add(a);
               break;
            }
         }
      }
      return (String[]) list.toArray(new String[0]);
   }

   public static final void closeSocketQuietly(Socket socket) {
      try {
         socket.close();
      } catch (AssertionError e) {
         // Assertion errors always propagate.
         throw e;
      } catch (RuntimeException e) {
         // Only a RuntimeException whose message is exactly "bio == null" is swallowed; any other
         // is rethrown, and checked exceptions are ignored.
         if (!ValueCompare.areEqual(e.getMessage(), "bio == null")) {
            throw e;
         }
         return;
      } catch (Exception e) {
         // Ignored.
      }
   }

   /**
    * Returns -1 when the header is absent or not a number.
    */
   public static final long contentLength(Request response) {
      String value = response.headers().get("Content-Length");
      return value != null ? parseLongOrDefault(value, -1L) : -1L;
   }

   public static final boolean discardWithTimeout(Source source, int timeout, TimeUnit timeUnit) {
      // Long.MAX_VALUE marks that no deadline was set, so each exit path knows whether to clear
      // the deadline or restore it.
      long now = System.nanoTime();
      long originalDuration;
      if (source.timeout().hasDeadline()) {
         originalDuration = source.timeout().deadlineNanoTime() - now;
      } else {
         originalDuration = Long.MAX_VALUE;
      }
      // Uses the earlier of the existing deadline and the timeout. For example, with 2 s left and
      // a 100 ms timeout, the deadline becomes now + 100 ms, and afterwards it is reset to now + 2
      // s.
      source.timeout().deadlineNanoTime(Math.min(originalDuration, timeUnit.toNanos(timeout)) + now);
      try {
         if (false) {
            throw (InterruptedIOException) null;
         }
         Buffer skipBuffer = new Buffer();
         // Reads 8192-byte chunks into a scratch buffer and throws them away until the source
         // reports -1.
         while (source.read(skipBuffer, 8192L) != -1L) {
            skipBuffer.clear();
         }
      } catch (InterruptedIOException e) {
         // An interrupted read, such as the deadline expiring, restores the earlier deadline and
         // reports false instead of throwing.
         if (originalDuration == Long.MAX_VALUE) {
            source.timeout().clearDeadline();
         } else {
            source.timeout().deadlineNanoTime(now + originalDuration);
         }
         return false;
      } catch (Throwable e) {
         // Every other failure also restores the deadline before it is rethrown.
         if (originalDuration == Long.MAX_VALUE) {
            source.timeout().clearDeadline();
         } else {
            source.timeout().deadlineNanoTime(now + originalDuration);
         }
         throw e;
      }
      // Restore the deadline that was in place before discarding.
      if (originalDuration == Long.MAX_VALUE) {
         source.timeout().clearDeadline();
         return true;
      }
      source.timeout().deadlineNanoTime(now + originalDuration);
      return true;
   }

   public static final EventListener.Factory asFactory(EventListener listener) {
      return call -> listenerFor(listener, call);
   }

   public static final String[] concat(String[] array, String value) {
      // Copies into an array one slot longer and puts value in the last slot.
      String[] result = Arrays.copyOf(array, array.length + 1);
      result[ArrayIndices.lastIndex(result)] = value;
      return result;
   }

   @SafeVarargs
   public static final <T> List<T> immutableListOf(T... elements) {
      // The varargs array is cloned before the list is built.
      Object[] copy = (Object[]) elements.clone();
      List list = Collections.unmodifiableList(ListFactory.listOf(Arrays.copyOf(copy, copy.length)));
      return list;
   }

   public static final Charset readBomAsCharset(BufferedSource source, Charset defaultCharset) {
      // The index matches the order in byteOrderMarks, and -1 means no mark matched, so the
      // caller's default is used.
      switch (source.select(byteOrderMarks)) {
      case -1:
         return defaultCharset;
      case 0:
         return StandardCharsets.UTF_8;
      case 1:
         return StandardCharsets.UTF_16BE;
      case 2:
         return CharsetsCompat.INSTANCE.utf32Le();
      case 3:
         return StandardCharsets.UTF_16LE;
      case 4:
         return CharsetsCompat.INSTANCE.utf32Be();
      default:
         NoBranch.fail();
         return null;
      }
   }

   /**
    * A linear contains check, so each insertion costs time proportional to the list size.
    */
   public static final <E> void addIfAbsent(List<E> list, E element) {
      if (!list.contains(element)) {
         list.add(element);
      }
   }

   public static final boolean isHealthy(Socket socket, BufferedSource source) {
      boolean healthy = true;
      try {
         if (false) {
            throw (SocketTimeoutException) null;
         }
         // The original read timeout is saved so that the finally block can put it back whatever
         // exhausted does.
         int readTimeout = socket.getSoTimeout();
         boolean exhausted;
         try {
            // A 1 ms timeout lets the exhausted check return almost immediately instead of
            // blocking on an idle connection.
            socket.setSoTimeout(1);
            exhausted = source.exhausted();
         } finally {
            socket.setSoTimeout(readTimeout);
         }
         // A source that reports itself exhausted marks the socket as unhealthy.
         return !exhausted;
      } catch (SocketTimeoutException e) {
         // Nothing to read yet: the socket is still healthy.
      } catch (IOException e) {
         // Any other I/O failure marks the socket as unhealthy.
         healthy = false;
      }
      return healthy;
   }

   /**
    * Returns endIndex when the delimiter is not in the range.
    */
   public static final int indexOfChar(String input, char delimiter, int startIndex, int endIndex) {
      for (int i = startIndex; i < endIndex; i++) {
         if (input.charAt(i) == delimiter) {
            return i;
         }
      }
      return endIndex;
   }
}
