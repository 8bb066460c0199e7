/*
 * Writes the decimal text of int and long values straight into byte or char arrays at a given
 * offset. Each writer returns the offset just past its last character, so calls can be chained.
 * Values are cut into groups of three digits, and each group is looked up as three packed ASCII
 * digits in digitTable, which the static block fills. The leading group is written without leading
 * zeros, and every later group is padded to three digits. The byte and char paths mirror each
 * other step for step. The destination must already have room, since only the array's own bounds
 * are checked.
 */
package unnamed;

public final class NumberWriter {

    /**
     * Bounds the long writers use to hand any value that fits in an int to the int path.
     */
    public static long intMinAsLong = Integer.MIN_VALUE;
    public static long intMaxAsLong = Integer.MAX_VALUE;
    public static int million = 1000000;
    public static int billion = 1000000000;
    public static long billionLong = 1000000000L;
    /**
     * Kept as text because neither minimum can be negated: -Integer.MIN_VALUE and -Long.MIN_VALUE
     * overflow back to themselves.
     */
    public static final String intMinString = String.valueOf(Integer.MIN_VALUE);
    public static final String longMinString = String.valueOf(Long.MIN_VALUE);
    // Each entry packs the three ASCII digits of its index, one per byte.
    public static final int[] digitTable = new int[1000];
    public static final String[] smallStrings;
    public static final String[] negativeSmallStrings;

    /**
     * Writes n, which must be 0 to 999, as exactly three digits and keeps leading zeros, so 7
     * becomes "007".
     */
    public static int writeTripleBytes(int n, byte[] dest, int offset) {
        int digits = digitTable[n];
        dest[offset] = (byte)(digits >> 16);
        dest[offset + 1] = (byte)(digits >> 8);
        dest[offset + 2] = (byte)digits;
        return offset + 3;
    }

    /**
     * Writes hi without leading zeros, then lo padded to three digits, so hi 12 and lo 5 give
     * "12005". Both must be 0 to 999.
     */
    public static int writeTwoNumbersBytes(byte[] dest, int offset, int hi, int lo) {
        int digits = digitTable[hi];
        if (hi > 9) {
            if (hi > 99) {
                dest[offset] = (byte) (digits >> 16);
                offset++;
            }

            dest[offset] = (byte)(digits >> 8);
            offset++;
        }

        // The ones digit of hi is always written, so hi 0 still yields "0".
        dest[offset] = (byte)digits;
        digits = digitTable[lo];
        dest[offset + 1] = (byte)(digits >> 16);
        dest[offset + 2] = (byte)(digits >> 8);
        offset += 3;
        dest[offset] = (byte)digits;
        offset++;
        return offset;
    }

    /**
     * Writes n, 0 to 999,999,999, as exactly nine digits in three padded groups, so 1,234,567
     * becomes "001234567". It fills the low nine digits of a long and the tail of a ten-digit int.
     */
    public static int writeBigBytes(int n, byte[] dest, int offset) {
        int thousands = n / 1000;
        int group = thousands / 1000;
        int digits = digitTable[group];
        dest[offset] = (byte)(digits >> 16);
        dest[offset + 1] = (byte)(digits >> 8);
        dest[offset + 2] = (byte)digits;
        group = thousands - group * 1000;
        digits = digitTable[group];
        dest[offset + 3] = (byte)(digits >> 16);
        dest[offset + 4] = (byte)(digits >> 8);
        dest[offset + 5] = (byte)digits;
        group = digitTable[n - thousands * 1000];
        dest[offset + 6] = (byte)(group >> 16);
        dest[offset + 7] = (byte)(group >> 8);
        dest[offset + 8] = (byte)group;
        return offset + 9;
    }

    /**
     * Writes n, 0 to 999, with no leading zeros. In each table entry the hundreds digit sits in
     * bits 16 to 23, the tens in bits 8 to 15 and the ones in the low byte, so 42 writes only the
     * last two.
     */
    public static int writeSmallBytes(int n, byte[] dest, int offset) {
        int digits = digitTable[n];
        if (n > 9) {
            if (n > 99) {
                dest[offset] = (byte)(digits >> 16);
                offset++;
            }

            dest[offset] = (byte)(digits >> 8);
            offset++;
        }

        dest[offset] = (byte)digits;
        offset++;
        return offset;
    }

    /**
     * Writes n from 0 to 999,999,999 without leading zeros. For example, 12,345,678 gives
     * thousands 12,345 and millions 12, and it is written as "12", "345", "678".
     */
    public static int writeMediumBytes(int n, byte[] dest, int offset) {
        if (n < million) {
            if (n < 1000) {
                return writeSmallBytes(n, dest, offset);
            } else {
                int thousands = n / 1000;
                return writeTwoNumbersBytes(dest, offset, thousands, n - thousands * 1000);
            }
        } else {
            int thousands = n / 1000;
            int millions = thousands / 1000;
            int pos = writeSmallBytes(millions, dest, offset);
            int middle = digitTable[thousands - millions * 1000];
            dest[pos] = (byte) (middle >> 16);
            dest[pos + 1] = (byte) (middle >> 8);
            dest[pos + 2] = (byte) middle;
            int low = digitTable[n - thousands * 1000];
            dest[pos + 3] = (byte) (low >> 16);
            dest[pos + 4] = (byte) (low >> 8);
            dest[pos + 5] = (byte) low;
            return pos + 6;
        }
    }

    /**
     * Casting each char to byte keeps its value, because the text holds only '-' and ASCII digits.
     */
    public static int writeLongMinBytes(byte[] dest, int offset) {
        int index = 0;

        for(int count = NumberWriter.longMinString.length(); index < count; ++index) {
            dest[offset] = (byte)NumberWriter.longMinString.charAt(index);
            ++offset;
        }

        return offset;
    }

    public static int writeIntMinBytes(byte[] dest, int offset) {
        int index = 0;

        for(int count = NumberWriter.intMinString.length(); index < count; ++index) {
            dest[offset] = (byte)NumberWriter.intMinString.charAt(index);
            ++offset;
        }

        return offset;
    }

    /**
     * Covers the full int range. A negative value gets '-' (45) and is negated, except
     * Integer.MIN_VALUE, which is copied from its stored text.
     */
    public static int writeIntBytes(int n, byte[] dest, int offset) {
        if (n < 0) {
            if (n == Integer.MIN_VALUE) {
                return writeIntMinBytes(dest, offset);
            }

            dest[offset] = (byte)45;
            n = -n;
            ++offset;
        }

        if (n < million) {
            if (n < 1000) {
                if (n < 10) {
                    // A single digit is n plus 48, the code of '0', with no table lookup.
                    dest[offset] = (byte)(n + 48);
                    ++offset;
                    return offset;
                } else {
                    return writeSmallBytes(n, dest, offset);
                }
            } else {
                int thousands = n / 1000;
                return writeTripleBytes(n - thousands * 1000, dest, writeSmallBytes(thousands, dest, offset));
            }
        } else if (n >= billion) {
            n -= billion;
            if (n >= billion) {
                dest[offset] = (byte)50;
                n -= billion;
            } else {
                dest[offset] = (byte)49;
            }

            return writeBigBytes(n, dest, offset + 1);
        } else {
            // From one million to below a billion, the millions are written unpadded and the
            // thousands and units padded, so 5,000,007 gives "5", "000", "007".
            int thousands = n / 1000;
            int millions = thousands / 1000;
            return writeTripleBytes(n - thousands * 1000, dest, writeTripleBytes(thousands - millions * 1000, dest, writeSmallBytes(millions, dest, offset)));
        }
    }

    /**
     * Values above Integer.MIN_VALUE and up to Integer.MAX_VALUE go to writeIntBytes.
     * Integer.MIN_VALUE itself takes the long path: '-' is written, the value becomes
     * 2,147,483,648, it splits into high 2 and low 147,483,648, and the result is "-2147483648".
     */
    public static int writeLongBytes(long n, byte[] dest, int offset) {
        if (n < 0L) {
            if (n > intMinAsLong) {
                return writeIntBytes((int)n, dest, offset);
            }

            if (n == Long.MIN_VALUE) {
                // Copied as text because -n would overflow and stay negative.
                return writeLongMinBytes(dest, offset);
            }

            dest[offset] = (byte)45;
            n = -n;
            ++offset;
        } else if (n <= intMaxAsLong) {
            return writeIntBytes((int)n, dest, offset);
        }

        // Splits the magnitude into the low nine digits and everything above. For Long.MAX_VALUE
        // 9,223,372,036,854,775,807, high is 9,223,372,036, which is at least a billion, so top 9
        // is written plainly, then "223372036", then "854775807".
        long high = n / billionLong;
        n -= billionLong * high;
        if (high < billionLong) {
            offset = writeMediumBytes((int)high, dest, offset);
        } else {
            long top = high / billionLong;
            offset = writeBigBytes((int)(high - billionLong * top), dest, writeSmallBytes((int)top, dest, offset));
        }

        // The low nine digits are always padded, because higher digits have already been written.
        return writeBigBytes((int)n, dest, offset);
    }

    /**
     * Char twin of writeTwoNumbersBytes. A char cast keeps 16 bits, so after a shift right by 8
     * the hundreds digit would still sit in the high byte. Masking with 0x7f leaves only the
     * wanted ASCII digit. The shift by 16 needs no mask, because nothing lies above the hundreds
     * digit.
     */
    public static int writeTwoNumbersChars(char[] dest, int offset, int hi, int lo) {
        int digits = digitTable[hi];
        if (hi > 9) {
            if (hi > 99) {
                dest[offset] = (char) (digits >> 16);
                offset++;
            }

            dest[offset] = (char) (digits >> 8 & 0x7f);
            offset++;
        }

        dest[offset] = (char) (digits & 0x7f);
        digits = digitTable[lo];
        dest[offset + 1] = (char) (digits >> 16);
        dest[offset + 2] = (char) (digits >> 8 & 0x7f);
        offset += 3;
        dest[offset] = (char) (digits & 0x7f);
        offset++;
        return offset;
    }

    /**
     * Char twin of writeBigBytes: n from 0 to 999,999,999 becomes exactly nine digits.
     */
    public static int writeNineChars(int n, char[] dest, int offset) {
        int thousands = n / 1000;
        int group = thousands / 1000;
        int digits = digitTable[group];
        dest[offset] = (char) (digits >> 16);
        dest[offset + 1] = (char) (digits >> 8 & 0x7f);
        dest[offset + 2] = (char) (digits & 0x7f);
        group = thousands - group * 1000;
        digits = digitTable[group];
        dest[offset + 3] = (char) (digits >> 16);
        dest[offset + 4] = (char) (digits >> 8 & 0x7f);
        dest[offset + 5] = (char) (digits & 0x7f);
        group = digitTable[n - thousands * 1000];
        dest[offset + 6] = (char) (group >> 16);
        dest[offset + 7] = (char) (group >> 8 & 0x7f);
        dest[offset + 8] = (char) (group & 0x7f);
        return offset + 9;
    }

    /**
     * Char twin of writeSmallBytes, masking the lower bytes for the same reason as
     * writeTwoNumbersChars.
     */
    public static int writeSmallChars(int n, char[] dest, int offset) {
        int digits = digitTable[n];
        if (n > 9) {
            if (n > 99) {
                dest[offset] = (char) (digits >> 16);
                offset++;
            }

            dest[offset] = (char) (digits >> 8 & 0x7f);
            offset++;
        }

        dest[offset] = (char) (digits & 0x7f);
        offset++;
        return offset;
    }

    /**
     * Char twin of writeMediumBytes, with the same ranges and the same split.
     */
    public static int writeMediumChars(int n, char[] dest, int offset) {
        if (n < million) {
            if (n < 1000) {
                return writeSmallChars(n, dest, offset);
            } else {
                int thousands = n / 1000;
                return writeTwoNumbersChars(dest, offset, thousands, n - thousands * 1000);
            }
        } else {
            int thousands = n / 1000;
            int millions = thousands / 1000;
            int pos = writeSmallChars(millions, dest, offset);
            int middle = digitTable[thousands - millions * 1000];
            dest[pos] = (char) (middle >> 16);
            dest[pos + 1] = (char) (middle >> 8 & 0x7f);
            dest[pos + 2] = (char) (middle & 0x7f);
            int low = digitTable[n - thousands * 1000];
            dest[pos + 3] = (char) (low >> 16);
            dest[pos + 4] = (char) (low >> 8 & 0x7f);
            dest[pos + 5] = (char) (low & 0x7f);
            return pos + 6;
        }
    }

    /**
     * Bulk-copies the 20 characters of Long.MIN_VALUE's text and returns the offset after them.
     */
    public static int writeLongMinChars(char[] dest, int offset) {
        int count = NumberWriter.longMinString.length();
        NumberWriter.longMinString.getChars(0, count, dest, offset);
        return offset + count;
    }

    public static int writeIntMinChars(char[] dest, int offset) {
        int count = NumberWriter.intMinString.length();
        NumberWriter.intMinString.getChars(0, count, dest, offset);
        return offset + count;
    }

    /**
     * Char twin of writeIntBytes, with the same branches by magnitude and the same MIN_VALUE case.
     */
    public static int writeIntChars(int n, char[] dest, int offset) {
        if (n < 0) {
            if (n == Integer.MIN_VALUE) {
                return writeIntMinChars(dest, offset);
            }

            dest[offset] = '-';
            n = -n;
            ++offset;
        }

        if (n < million) {
            if (n < 1000) {
                if (n < 10) {
                    dest[offset] = (char) (n + 48);
                    ++offset;
                    return offset;
                } else {
                    return writeSmallChars(n, dest, offset);
                }
            } else {
                int thousands = n / 1000;
                return writeTripleChars(n - thousands * 1000, dest, writeSmallChars(thousands, dest, offset));
            }
        } else if (n >= billion) {
            n -= billion;
            if (n >= billion) {
                dest[offset] = '2';
                n -= billion;
            } else {
                dest[offset] = '1';
            }

            return writeNineChars(n, dest, offset + 1);
        } else {
            int thousands = n / 1000;
            int millions = thousands / 1000;
            return writeTripleChars(n - thousands * 1000, dest, writeTripleChars(thousands - millions * 1000, dest, writeSmallChars(millions, dest, offset)));
        }
    }

    public static int writeTripleChars(int n, char[] dest, int offset) {
        int digits = digitTable[n];
        dest[offset] = (char) (digits >> 16);
        dest[offset + 1] = (char) (digits >> 8 & 0x7f);
        dest[offset + 2] = (char) (digits & 0x7f);
        return offset + 3;
    }

    /**
     * Char twin of writeLongBytes; Integer.MIN_VALUE is routed through the long path here too.
     */
    public static int writeLongChars(long n, char[] dest, int offset) {
        if (n < 0L) {
            if (n > intMinAsLong) {
                return writeIntChars((int) n, dest, offset);
            }

            if (n == Long.MIN_VALUE) {
                return writeLongMinChars(dest, offset);
            }

            dest[offset] = (char) 45;
            n = -n;
            ++offset;
        } else if (n <= intMaxAsLong) {
            return writeIntChars((int) n, dest, offset);
        }

        long high = n / billionLong;
        n -= billionLong * high;
        if (high < billionLong) {
            offset = writeMediumChars((int) high, dest, offset);
        } else {
            long top = high / billionLong;
            offset = writeNineChars((int) (high - billionLong * top), dest,
                    writeSmallChars((int) top, dest, offset));
        }

        return writeNineChars((int) n, dest, offset);
    }

    /**
     * With allowFractions the text comes from DecimalFormatter.toPlainString. Otherwise
     * Double.toString is used, which switches to scientific notation at 10^7 and above or below
     * 10^-3, for example "1.0E7".
     */
    public static String formatDouble(double n, boolean allowFractions) {
        if (allowFractions) {
            return DecimalFormatter.toPlainString(n);
        }
        return Double.toString(n);
    }

    /**
     * True for NaN and for both infinities.
     */
    public static boolean isNotFinite(double value) {
        return !Double.isFinite(value);
    }

    static {
        // Fills digitTable so that index 100*hundreds + 10*tens + ones holds those three digits as
        // ASCII, with 48 being '0'. Entry 305, for example, holds '3' << 16 | '0' << 8 | '5'.
        int index = 0;

        for(int hundreds = 0; hundreds < 10; ++hundreds) {
            for(int tens = 0; tens < 10; ++tens) {
                for(int ones = 0; ones < 10; ++ones) {
                    digitTable[index] = hundreds + 48 << 16 | tens + 48 << 8 | ones + 48;
                    ++index;
                }
            }
        }

        smallStrings = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        negativeSmallStrings = new String[]{"-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10"};
    }
}
