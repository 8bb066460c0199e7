/*
 * String and char helpers in the style of the Kotlin standard library: UTF-8 encoding and
 * decoding, char-array conversion, repeat, char and substring replacement, prefix, suffix and
 * region matching, and null-tolerant equality. Each getClass() call serves only as a null check
 * that throws NullPointerException on a null argument. The $default variants take a bitmask whose
 * set bits replace the matching parameters with defaults before delegating to the full method.
 * Case-insensitive paths use String's ignore-case methods, either directly or through
 * regionMatchesImpl.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Comparator;
import kotlin.collections.AbstractList;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public class JvmStringsKt extends NumberParser2 {
    public static String bytesToString(byte[] bArr) {
        bArr.getClass();
        return new String(bArr, Charsets.UTF_8);
    }

    public static String charsToString(char[] cArr) {
        cArr.getClass();
        return new String(cArr);
    }

    /**
     * startIndex is inclusive and endIndex exclusive; for example, (cArr, 2, 5) copies 3 chars.
     */
    public static String charsToStringRange(char[] cArr, int startIndex, int endIndex) {
        cArr.getClass();
        AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(startIndex, endIndex, cArr.length);
        return new String(cArr, startIndex, endIndex - startIndex);
    }

    /**
     * With throwOnInvalidSequence true, malformed or unmappable bytes throw CharacterCodingException instead of being
     * replaced; sneakyThrow lets it escape undeclared.
     */
    public static final String decodeToString(byte[] bArr, int startIndex, int endIndex, boolean throwOnInvalidSequence) {
        try {
            bArr.getClass();
            AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(startIndex, endIndex, bArr.length);
            if (!throwOnInvalidSequence) {
                // Without the flag, String's constructor substitutes the replacement character for
                // malformed bytes instead of failing.
                return new String(bArr, startIndex, endIndex - startIndex, Charsets.UTF_8);
            }
            CharsetDecoder decoder = Charsets.UTF_8.newDecoder();
            CodingErrorAction action = CodingErrorAction.REPORT;
            String decoded = decoder.onMalformedInput(action).onUnmappableCharacter(action).decode(ByteBuffer.wrap(bArr, startIndex, endIndex - startIndex)).toString();
            decoded.getClass();
            return decoded;
        } catch (Throwable e) {
            // Every Throwable, including bounds failures and NullPointerException, is rethrown
            // unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * Bit 1 defaults startIndex to 0, bit 2 defaults endIndex to the array length, and bit 4 sets
     * the flag to false; mask 7 therefore decodes the whole array leniently.
     */
    public static String decodeToString$default(byte[] bArr, int startIndex, int endIndex, boolean throwOnInvalidSequence, int mask, Object obj) {
        if ((mask & 1) != 0) {
            startIndex = 0;
        }
        if ((mask & 2) != 0) {
            endIndex = bArr.length;
        }
        if ((mask & 4) != 0) {
            throwOnInvalidSequence = false;
        }
        return decodeToString(bArr, startIndex, endIndex, throwOnInvalidSequence);
    }

    /**
     * ignoreCase true compares case-insensitively; false uses the exact-match overload.
     */
    public static boolean regionMatchesImpl(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        text.getClass();
        other.getClass();
        return !ignoreCase ? text.regionMatches(thisOffset, other, otherOffset, length) : text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static boolean regionMatchesImpl$default(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase, int mask, Object obj) {
        // Only bit 16 is honoured, resetting ignoreCase to false; other arguments are used as
        // passed.
        if ((mask & 16) != 0) {
            ignoreCase = false;
        }
        return regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    /**
     * Example: ("ab", 3) appends the sequence three times into a builder sized 6, giving "ababab",
     * while ("x", 4) fills a char array instead, giving "xxxx".
     */
    public static String repeat(CharSequence charSequence, int n) {
        String result;
        charSequence.getClass();
        int copies = 1;
        if (n < 0) {
            // A negative count goes to ArgumentChecks.fail, and null is returned if that call
            // returns.
            ArgumentChecks.fail("Count 'n' must be non-negative, but was " + n + '.');
            return null;
        }
        if (n == 0) {
            return "";
        }
        if (n == 1) {
            return charSequence.toString();
        }
        int length = charSequence.length();
        // An empty sequence repeats to "" for any n above 1.
        if (length == 0) {
            return "";
        }
        if (length != 1) {
            StringBuilder sb = new StringBuilder(charSequence.length() * n);
            if (1 <= n) {
                while (true) {
                    sb.append(charSequence);
                    if (copies == n) {
                        break;
                    }
                    copies++;
                }
            }
            result = sb.toString();
        } else {
            char ch = charSequence.charAt(0);
            char[] chars = new char[n];
            for (int i = 0; i < n; i++) {
                chars[i] = ch;
            }
            result = new String(chars);
        }
        return result;
    }

    public static final String replaceChar(String text, char oldChar, char newChar, boolean ignoreCase) {
        text.getClass();
        // With ignoreCase, each char is compared through CharsKt.equals and the string rebuilt, so
        // ("aAb", 'a', 'x', true) gives "xxb"; otherwise String.replace handles exact matches.
        if (ignoreCase) {
            int length = text.length();
            StringBuilder sb = new StringBuilder(length);
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (CharsKt.equals(ch, oldChar, ignoreCase)) {
                    ch = newChar;
                }
                sb.append(ch);
            }
            return sb.toString();
        }
        String replaced = text.replace(oldChar, newChar);
        replaced.getClass();
        return replaced;
    }

    public static final String replaceString(String text, String oldValue, String newValue, boolean ignoreCase) {
        text.getClass();
        oldValue.getClass();
        newValue.getClass();
        int index = StringsKt.indexOf(text, oldValue, 0, ignoreCase);
        // With no match, the original text instance is returned.
        if (index < 0) {
            return text;
        }
        int length = oldValue.length();
        // An empty oldValue would match at the same index forever, so each next search starts at
        // least one char later.
        int step = RangesKt.coerceAtLeast(length, 1);
        // This capacity only fits one replacement; the builder grows for more.
        int capacity = (text.length() - length) + newValue.length();
        if (capacity < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(capacity);
        int i = 0;
        // Example: ("aXbXc", "X", "--") appends "a--" at match 1 and "b--" at match 3, finds no
        // further match, and adds the tail "c", giving "a--b--c"; an empty oldValue on "ab" with
        // "-" inserts at 0, 1 and 2, giving "-a-b-".
        do {
            sb.append((CharSequence) text, i, index).append(newValue);
            i = index + length;
            // For an empty oldValue, a match at the end of text ends the loop, since no later
            // match can exist.
            if (index >= text.length()) {
                break;
            }
            index = StringsKt.indexOf(text, oldValue, index + step, ignoreCase);
        } while (index > 0);
        sb.append((CharSequence) text, i, text.length());
        return sb.toString();
    }

    public static String replaceChar$default(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object obj) {
        // Bit 4 resets ignoreCase to false.
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return replaceChar(text, oldChar, newChar, ignoreCase);
    }

    public static String replaceString$default(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return replaceString(text, oldValue, newValue, ignoreCase);
    }

    public static byte[] toUtf8Bytes(String text) {
        text.getClass();
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        bytes.getClass();
        return bytes;
    }

    public static boolean startsWithAt$default(String text, String prefix, int startIndex, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return startsWithAt(text, prefix, startIndex, ignoreCase);
    }

    public static boolean startsWithAt(String text, String prefix, int startIndex, boolean ignoreCase) {
        text.getClass();
        prefix.getClass();
        // The case-sensitive path uses String.startsWith with an offset; the ignore-case path
        // compares prefix.length() chars starting at startIndex.
        return !ignoreCase ? text.startsWith(prefix, startIndex) : regionMatchesImpl(text, startIndex, prefix, 0, prefix.length(), ignoreCase);
    }

    public static boolean startsWith$default(String text, String prefix, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        text.getClass();
        prefix.getClass();
        return !ignoreCase ? text.startsWith(prefix) : regionMatchesImpl(text, 0, prefix, 0, prefix.length(), ignoreCase);
    }

    public static boolean endsWith$default(String text, String suffix, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return endsWith(text, suffix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        text.getClass();
        suffix.getClass();
        // A suffix longer than text gives a negative offset, and regionMatches then returns false.
        return !ignoreCase ? text.endsWith(suffix) : regionMatchesImpl(text, text.length() - suffix.length(), suffix, 0, suffix.length(), true);
    }

    public static boolean regionMatchesCs(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        text.getClass();
        other.getClass();
        // The String overload is used only when both arguments are Strings; any other CharSequence
        // goes through StringsKt's general implementation.
        return (!(text instanceof String) || !(other instanceof String)) ? StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase) : regionMatchesImpl((String) text, thisOffset, (String) other, otherOffset, length, ignoreCase);
    }

    public static boolean equalsImpl(String text, String other, boolean ignoreCase) {
        // Two nulls are equal, a null text never equals a non-null other, and a non-null text with
        // a null other gives false.
        if (text == null) {
            return other == null;
        }
        return !ignoreCase ? text.equals(other) : text.equalsIgnoreCase(other);
    }

    public static boolean equalsImpl$default(String text, String other, boolean ignoreCase, int mask, Object obj) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return equalsImpl(text, other, ignoreCase);
    }

    public static Comparator<String> caseInsensitiveOrder(SharedInstanceHolder sharedInstanceHolder) {
        // The holder is only null-checked; the same shared String.CASE_INSENSITIVE_ORDER is
        // returned on every call.
        sharedInstanceHolder.getClass();
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        comparator.getClass();
        return comparator;
    }

    // Rethrows a checked exception without declaring it, as callers do not expect checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown as is,
        // and the method never returns normally.
        throw (T) thrown;
    }
}
