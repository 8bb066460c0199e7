/*
 * Canonicalizes host strings and converts between IPv6 text and bytes. canonicalizeHost sends
 * anything containing a colon to parseIpv6. That method fills a 16-byte array, resolves one '::'
 * gap and accepts a trailing dotted IPv4 part through parseIpv4Into. toIpv6String then prints the
 * result back in shortest form. Other hosts go through IDN ASCII conversion and lowercasing, then
 * a character check. The parsers report malformed text by returning null or false.
 */
package unnamed;

import java.net.IDN;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HostAddresses {

    /**
     * Expects a 16-byte address. The first pass finds the longest run of zero 16-bit groups. The
     * run is measured in bytes and only counts if it is at least two groups (4 bytes) long. The
     * strict > keeps the earliest of equal runs. For 2001:db8:0:0:0:0:0:1 the run starts at byte 4
     * with length 12.
     */
    public static final String toIpv6String(byte[] address) {
        int longestRunOffset = -1;
        int longestRunLength = 0;
        int i = 0;
        while (i < address.length) {
            int currentRunOffset = i;
            while (currentRunOffset < 16 && address[currentRunOffset] == 0 && address[currentRunOffset + 1] == 0) {
                currentRunOffset += 2;
            }
            int currentRunLength = currentRunOffset - i;
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                longestRunOffset = i;
                longestRunLength = currentRunLength;
            }
            i = currentRunOffset + 2;
        }
        Buffer3 result = new Buffer3();
        int offset = 0;
        while (offset < address.length) {
            // The run becomes a single colon, and the following group adds its own leading colon,
            // giving db8::1. A run at offset 0 likewise yields ::1. A run reaching byte 16 needs
            // the second colon written below, since no group follows it.
            if (offset == longestRunOffset) {
                result.writeByte(58);
                int runEnd = offset + longestRunLength;
                if (runEnd == 16) {
                    result.writeByte(58);
                }
                offset = runEnd;
            } else {
                if (offset > 0) {
                    result.writeByte(58);
                }
                // Joins the two bytes into one big-endian 16-bit group; for example 0x0d and 0xb8
                // give 0x0db8.
                result.writeHex(StringDecoder.and(address[offset], 255) << 8 | StringDecoder.and(address[offset + 1], 255));
                offset += 2;
            }
        }
        return result.readUtf8();
    }

    public static final String canonicalizeHost(String host) {
        InetAddress inetAddr;
        // A colon means an IPv6 literal. Surrounding brackets, as written in URLs, are skipped by
        // narrowing the parse range.
        if (StringsKt.contains(host, ":", false)) {
            if (StringsKt.startsWith(host, "[", false) && StringsKt.endsWith(host, "]", false)) {
                inetAddr = parseIpv6(host, 1, host.length() - 1);
            } else {
                inetAddr = parseIpv6(host, 0, host.length());
            }
            InetAddress decoded = inetAddr;
            if (decoded == null) {
                return null;
            }
            byte[] address = decoded.getAddress();
            if (address.length == 16) {
                return toIpv6String(address);
            } else if (address.length == 4) {
                return decoded.getHostAddress();
            } else {
                throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
        }
        try {
            String ascii = IDN.toASCII(host);
            // Locale.US keeps lowercasing independent of the device locale, for example the
            // Turkish dotted I.
            String result = ascii.toLowerCase(Locale.US);
            return (result.length() == 0 || containsForbiddenChars(result)) ? null : result;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static final boolean containsForbiddenChars(String host) {
        int length = host.length();
        for (int i = 0; i < length; i++) {
            char c = host.charAt(i);
            // Rejects control characters (31 and below), DEL and all non-ASCII characters (127 and
            // above), and any of the listed delimiter characters.
            if (Intrinsics.compare(c, 31) <= 0 || Intrinsics.compare(c, 127) >= 0 || StringsKt.indexOf(" #%/:?@[\\]", c, 0, false) != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses exactly four dotted decimal octets from ip[pos, limit) into addressBytes, starting at
     * addressBytesOffset. It returns false on a missing dot, an empty octet, an octet over 255, a
     * leading zero such as 01, or more or fewer than four octets. Bytes already written stay in
     * the array when it fails.
     */
    public static final boolean parseIpv4Into(String ip, int pos, int limit, byte[] addressBytes, int addressBytesOffset) {
        int i = pos;
        int groupOffset = addressBytesOffset;
        while (i < limit) {
            // Stops at the end of the array, so a fifth octet makes the parse fail instead of
            // overflowing the array.
            if (groupOffset == addressBytes.length) {
                return false;
            }
            if (groupOffset != addressBytesOffset) {
                if (ip.charAt(i) != '.') {
                    return false;
                }
                i++;
            }
            int value = 0;
            int groupPos = i;
            while (i < limit) {
                char c = ip.charAt(i);
                if (Intrinsics.compare(c, 48) < 0 || Intrinsics.compare(c, 57) > 0) {
                    break;
                }
                // Leading zeros are not allowed
                if (value == 0 && groupPos != i) {
                    return false;
                }
                // 48 is the code of '0'; the range check above limits c to the digits '0' through
                // '9'.
                value = value * 10 + c - 48;
                if (value > 255) {
                    return false;
                }
                i++;
            }
            if (i - groupPos == 0) {
                return false;
            }
            addressBytes[groupOffset] = (byte) value;
            groupOffset++;
        }
        return groupOffset == addressBytesOffset + 4;
    }

    /**
     * Returns null for malformed text. compress remembers the byte index where the '::' gap
     * begins, and groupOffset is the start of the current hex group in ip.
     */
    public static final InetAddress parseIpv6(String ip, int pos, int limit) {
        try {
            byte[] addressBytes = new byte[16];
            int i = pos;
            int addressByteIndex = 0;
            int compress = -1;
            int groupOffset = -1;
            while (i < limit) {
                if (addressByteIndex == 16) {
                    return null;
                }
                int groupEnd = i + 2;
                if (groupEnd <= limit && StringsKt.startsWith(ip, "::", i, false)) {
                    if (compress != -1) {
                        return null;
                    }
                    // The marker stands for at least one zero group, so two bytes are reserved
                    // before the gap position is recorded. An input ending in '::' stops here.
                    addressByteIndex += 2;
                    if (groupEnd == limit) {
                        compress = addressByteIndex;
                        break;
                    }
                    compress = addressByteIndex;
                    groupOffset = groupEnd;
                } else {
                    if (addressByteIndex != 0) {
                        if (!StringsKt.startsWith(ip, ":", i, false)) {
                            if (StringsKt.startsWith(ip, ".", i, false)) {
                                // Trailing embedded IPv4 address
                                if (!parseIpv4Into(ip, groupOffset, limit, addressBytes, addressByteIndex - 2)) {
                                    return null;
                                }
                                addressByteIndex += 2;
                                break;
                            }
                            return null;
                        }
                        i++;
                    }
                    groupOffset = i;
                }
                int value = 0;
                for (i = groupOffset; i < limit; i++) {
                    int hexDigit = StringDecoder.decodeHexDigit(ip.charAt(i));
                    if (hexDigit == -1) {
                        break;
                    }
                    value = (value << 4) + hexDigit;
                }
                int hexDigitsCount = i - groupOffset;
                // A group must have one to four hex digits, so 12345 or a dangling ':' fails.
                if (hexDigitsCount == 0 || hexDigitsCount > 4) {
                    return null;
                }
                addressBytes[addressByteIndex++] = (byte) ((value >>> 8) & 255);
                addressBytes[addressByteIndex++] = (byte) (value & 255);
            }
            // Without a gap, fewer than eight groups is invalid. With a gap, the bytes written
            // after compress slide to the end and the gap is zeroed. For 1::2, the bytes for 2
            // move from 4-5 to 14-15, and bytes 4 to 13 are cleared.
            if (addressByteIndex != 16) {
                if (compress == -1) {
                    return null;
                }
                System.arraycopy(addressBytes, compress, addressBytes, 16 - (addressByteIndex - compress), addressByteIndex - compress);
                Arrays.fill(addressBytes, compress, compress + (16 - addressByteIndex), (byte) 0);
            }
            return InetAddress.getByAddress(addressBytes);
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, including the checked UnknownHostException
            // declared by getByAddress.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
