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
    /**
     * Malformed UTF-8 sequences are replaced, not reported.
     */
    public static String bytesToString(byte[] bArr) {
        bArr.getClass();
        return new String(bArr, Charsets.UTF_8);
    }

    public static String charsToString(char[] cArr) {
        cArr.getClass();
        return new String(cArr);
    }

    /**
     * i is inclusive and i2 exclusive; for example, (cArr, 2, 5) copies 3 chars.
     */
    public static String charsToStringRange(char[] cArr, int i, int i2) {
        cArr.getClass();
        AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(i, i2, cArr.length);
        return new String(cArr, i, i2 - i);
    }

    /**
     * With z true, malformed or unmappable bytes throw CharacterCodingException instead of being
     * replaced; sneakyThrow lets it escape undeclared.
     */
    public static final String decodeToString(byte[] bArr, int i, int i2, boolean z) {
        try {
            bArr.getClass();
            AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(i, i2, bArr.length);
            if (!z) {
                return new String(bArr, i, i2 - i, Charsets.UTF_8);
            }
            CharsetDecoder charsetDecoderNewDecoder = Charsets.UTF_8.newDecoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            String string = charsetDecoderNewDecoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction).decode(ByteBuffer.wrap(bArr, i, i2 - i)).toString();
            string.getClass();
            return string;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Mask bits 1, 2 and 4 select the defaults: start 0, end at the array length, and lenient
     * decoding. For example, mask 6 keeps the given start.
     */
    public static String decodeToString$default(byte[] bArr, int i, int i2, boolean z, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = bArr.length;
        }
        if ((i3 & 4) != 0) {
            z = false;
        }
        return decodeToString(bArr, i, i2, z);
    }

    /**
     * z true compares case-insensitively; false uses the exact-match overload.
     */
    public static boolean regionMatchesImpl(String str, int i, String str2, int i2, int i3, boolean z) {
        str.getClass();
        str2.getClass();
        return !z ? str.regionMatches(i, str2, i2, i3) : str.regionMatches(z, i, str2, i2, i3);
    }

    public static boolean regionMatchesImpl$default(String str, int i, String str2, int i2, int i3, boolean z, int i4, Object obj) {
        // Only bit 16, the ignore-case flag, is checked; all other arguments are used as given.
        if ((i4 & 16) != 0) {
            z = false;
        }
        return regionMatchesImpl(str, i, str2, i2, i3, z);
    }

    /**
     * A negative n fails, and n of 0 or an empty input gives "". A single char fills an array
     * directly. Otherwise the builder is presized to length times n, so "ab" times 3 gives
     * capacity 6.
     */
    public static String repeat(CharSequence charSequence, int i) {
        String string;
        charSequence.getClass();
        int i3 = 1;
        if (i < 0) {
            ArgumentChecks.fail("Count 'n' must be non-negative, but was " + i + '.');
            return null;
        }
        if (i == 0) {
            return "";
        }
        if (i == 1) {
            return charSequence.toString();
        }
        int length = charSequence.length();
        if (length == 0) {
            return "";
        }
        if (length != 1) {
            StringBuilder sb = new StringBuilder(charSequence.length() * i);
            if (1 <= i) {
                while (true) {
                    sb.append(charSequence);
                    if (i3 == i) {
                        break;
                    }
                    i3++;
                }
            }
            string = sb.toString();
        } else {
            char cCharAt = charSequence.charAt(0);
            char[] cArr = new char[i];
            for (int i4 = 0; i4 < i; i4++) {
                cArr[i4] = cCharAt;
            }
            string = new String(cArr);
        }
        return string;
    }

    public static final String replaceChar(String str, char c, char c2, boolean z) {
        str.getClass();
        // String.replace matches only exactly, so the case-insensitive path compares each char
        // instead.
        if (z) {
            int length = str.length();
            StringBuilder sb = new StringBuilder(length);
            for (int i = 0; i < str.length(); i++) {
                char cCharAt = str.charAt(i);
                if (CharsKt.equals(cCharAt, c, z)) {
                    cCharAt = c2;
                }
                sb.append(cCharAt);
            }
            return sb.toString();
        }
        String strReplace = str.replace(c, c2);
        strReplace.getClass();
        return strReplace;
    }

    public static final String replaceString(String str, String str2, String str3, boolean z) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        // The first match is found before any allocation, so a string with no match comes back as
        // the same instance.
        int iIndexOf = StringsKt.indexOf(str, str2, 0, z);
        if (iIndexOf < 0) {
            return str;
        }
        int length = str2.length();
        // The step is at least 1, so an empty pattern still advances; replacing "" with "-" in
        // "ab" gives "-a-b-".
        int iMaxInt = RangesKt.coerceAtLeast(length, 1);
        // This is the capacity for one replacement; it is negative only if the int sum overflowed,
        // which is reported as OutOfMemoryError.
        int length2 = (str.length() - length) + str3.length();
        if (length2 < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(length2);
        int i = 0;
        do {
            sb.append((CharSequence) str, i, iIndexOf).append(str3);
            i = iIndexOf + length;
            if (iIndexOf >= str.length()) {
                break;
            }
            iIndexOf = StringsKt.indexOf(str, str2, iIndexOf + iMaxInt, z);
        } while (iIndexOf > 0);
        sb.append((CharSequence) str, i, str.length());
        return sb.toString();
    }

    public static String replaceChar$default(String str, char c, char c2, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        return replaceChar(str, c, c2, z);
    }

    public static String replaceString$default(String str, String str2, String str3, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = false;
        }
        return replaceString(str, str2, str3, z);
    }

    public static byte[] toUtf8Bytes(String str) {
        str.getClass();
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        bytes.getClass();
        return bytes;
    }

    public static boolean startsWithAt$default(String str, String str2, int i, boolean z, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = false;
        }
        return startsWithAt(str, str2, i, z);
    }

    public static boolean startsWithAt(String str, String str2, int i, boolean z) {
        str.getClass();
        str2.getClass();
        return !z ? str.startsWith(str2, i) : regionMatchesImpl(str, i, str2, 0, str2.length(), z);
    }

    public static boolean startsWith$default(String str, String str2, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return startsWith(str, str2, z);
    }

    public static boolean startsWith(String str, String str2, boolean z) {
        str.getClass();
        str2.getClass();
        return !z ? str.startsWith(str2) : regionMatchesImpl(str, 0, str2, 0, str2.length(), z);
    }

    public static boolean endsWith$default(String str, String str2, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return endsWith(str, str2, z);
    }

    public static boolean endsWith(String str, String str2, boolean z) {
        str.getClass();
        str2.getClass();
        // A suffix longer than str gives a negative offset, and regionMatches then returns false.
        return !z ? str.endsWith(str2) : regionMatchesImpl(str, str.length() - str2.length(), str2, 0, str2.length(), true);
    }

    public static boolean regionMatchesCs(CharSequence charSequence, int i, CharSequence charSequence2, int i2, int i3, boolean z) {
        charSequence.getClass();
        charSequence2.getClass();
        // The String overload is used only when both arguments are Strings; any other CharSequence
        // goes through the generic comparison.
        return (!(charSequence instanceof String) || !(charSequence2 instanceof String)) ? StringsKt.regionMatchesImpl(charSequence, i, charSequence2, i2, i3, z) : regionMatchesImpl((String) charSequence, i, (String) charSequence2, i2, i3, z);
    }

    /**
     * Two nulls are equal; a null and a non-null value never are.
     */
    public static boolean equalsImpl(String str, String str2, boolean z) {
        if (str == null) {
            return str2 == null;
        }
        return !z ? str.equals(str2) : str.equalsIgnoreCase(str2);
    }

    public static boolean equalsImpl$default(String str, String str2, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return equalsImpl(str, str2, z);
    }

    public static Comparator<String> caseInsensitiveOrder(SharedInstanceHolder sharedInstanceHolder) {
        // The holder is only null-checked; the JDK comparator is returned.
        sharedInstanceHolder.getClass();
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        comparator.getClass();
        return comparator;
    }

    // Rethrows a checked exception without declaring it, as callers do not expect checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
