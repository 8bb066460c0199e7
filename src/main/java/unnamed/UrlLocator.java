/*
 * Represents a URL split into protocol, host, port, file, reference, username and password. When
 * encoding is enabled, credentials are stored percent-encoded and decoded again by their getters.
 * The static initializer reads a system property that can switch encoding off and builds the set
 * of characters that pass through unchanged. equals and hashCode use protocol, host, username,
 * file and port, ignoring password and reference. The host is compared by resolved address where
 * possible, and a DNS lookup is done once and cached. toString assembles the text form once and
 * caches it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.Locale;
import java.util.Objects;

public class UrlLocator {
    /**
     * Set once at class load; when false, credentials are stored and returned exactly as given.
     */
    public static boolean encodeEnabled;
    public static BitSet safeChars;
    public String cachedString;
    public String protocol;
    public String host;
    public int port;
    public String ref;
    public String file;
    public String password;
    public int cachedHash = 0;
    public boolean addressResolved = false;
    public InetAddress resolvedAddress;

    static {
        boolean shouldEncode = true;
        try {
            // Boolean.getBoolean is true only when the system property equals "true"; any
            // exception, such as a security refusal, leaves encoding on.
            if (Boolean.getBoolean("mail.URLName.dontencode")) {
                shouldEncode = false;
            }
        } catch (Exception ignored) {
        }
        encodeEnabled = shouldEncode;
        BitSet bitSet = new BitSet(256);
        safeChars = bitSet;
        // These ranges are the ASCII codes for a–z, A–Z and 0–9. The single codes added below are
        // space, '-', '_', '.' and '*'.
        for (int i = 97; i <= 122; i++) {
            bitSet.set(i);
        }
        for (int i = 65; i <= 90; i++) {
            safeChars.set(i);
        }
        for (int i = 48; i <= 57; i++) {
            safeChars.set(i);
        }
        safeChars.set(32);
        safeChars.set(45);
        safeChars.set(95);
        safeChars.set(46);
        safeChars.set(42);
    }

    public UrlLocator(String protocol, String host, int port, String file, String username, String password) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        // The file is split at the first '#' (code 35). Example: "dir/x#top" gives file "dir/x"
        // and ref "top". Without '#' the ref is null.
        if (file == null || file.indexOf(35) == -1) {
            this.file = file;
            this.ref = null;
        } else {
            int markerIndex = file.indexOf('#');
            this.file = file.substring(0, markerIndex);
            this.ref = file.substring(markerIndex + 1);
        }
        this.username = encodeEnabled ? encodeIfNeeded(username) : username;
        this.password = encodeEnabled ? encodeIfNeeded(password) : password;
    }

    /**
     * Returns the first index at or after start whose character appears in chars, or -1. A start
     * at or past the end gives -1, and so does a negative start, through the caught exception.
     */
    public static int indexOfAnyFrom(String str, String chars, int start) {
        try {
            int length = str.length();
            int index = start;
            while (index < length) {
                if (chars.indexOf(str.charAt(index)) >= 0) {
                    return index;
                }
                index++;
            }
            return -1;
        } catch (StringIndexOutOfBoundsException ignored) {
            return -1;
        }
    }

    /**
     * Safe characters are copied, with a space turned into '+'. Every other character is written
     * through a default-charset writer, and each resulting byte becomes %XX. Example: "a b@"
     * becomes "a+b%40".
     */
    public static String encode(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(10);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream);
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (safeChars.get(ch)) {
                if (ch == ' ') {
                    ch = '+';
                }
                sb.append(ch);
            } else {
                try {
                    outputStreamWriter.write(ch);
                    outputStreamWriter.flush();
                } catch (IOException ignored) {
                    byteArrayOutputStream.reset();
                    continue;
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                for (int j = 0; j < byteArray.length; j++) {
                    sb.append('%');
                    // hex digits are written in upper case
                    char highDigit = Character.forDigit((byteArray[j] >> 4) & 15, 16);
                    if (Character.isLetter(highDigit)) {
                        // Character.forDigit gives 'a'–'f' for digits 10–15; subtracting 32 turns
                        // these into 'A'–'F'.
                        highDigit = (char) (highDigit - ' ');
                    }
                    sb.append(highDigit);
                    char lowDigit = Character.forDigit(byteArray[j] & 15, 16);
                    if (Character.isLetter(lowDigit)) {
                        lowDigit = (char) (lowDigit - ' ');
                    }
                    sb.append(lowDigit);
                }
                // The reset keeps one character's bytes from being emitted again with the next
                // one.
                byteArrayOutputStream.reset();
            }
        }
        return sb.toString();
    }

    /**
     * Reverses encode. "%XX" becomes that byte, '+' becomes a space, and other characters are
     * kept. The collected characters are then read back as ISO-8859-1 bytes and decoded with the
     * default charset, so multi-byte sequences join up again. Example: "a+b%40" becomes "a b@".
     */
    public static String decode(String str) {
        int value;
        if (str == null) {
            return null;
        }
        // A string with neither '+' nor '%' is returned as the same instance.
        if (indexOfAny(str, "+%") == -1) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch == '%') {
                try {
                    value = Integer.parseInt(str.substring(i + 1, i + 3), 16);
                    i += 2;
                } catch (NumberFormatException ignored) {
                    ArgumentChecks.fail("Illegal URL encoded value: " + str.substring(i, i + 3));
                    return null;
                }
            } else if (ch == '+') {
                value = 32;
            } else {
                value = ch;
            }
            sb.append((char) value);
        }
        byte[] bytes = sb.toString().getBytes(StandardCharsets.ISO_8859_1);
        return new String(bytes);
    }

    public static int indexOfAny(String str, String chars) {
        return indexOfAnyFrom(str, chars, 0);
    }

    /**
     * Encodes the whole string only if some character is a space or outside the safe set;
     * otherwise the same instance is returned. Example: "bob" stays as it is, "bob smith" becomes
     * "bob+smith".
     */
    public static String encodeIfNeeded(String str) {
        if (str == null) {
            return null;
        }
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch == ' ' || !safeChars.get(ch)) {
                return encode(str);
            }
        }
        return str;
    }

    public int getPort() {
        return this.port;
    }

    public String getFile() {
        return this.file;
    }

    public String getProtocol() {
        return this.protocol;
    }

    /**
     * Decoded on every call; the field keeps the encoded form.
     */
    public String getUsername() {
        return encodeEnabled ? decode(this.username) : this.username;
    }

    public String getHost() {
        return this.host;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UrlLocator)) {
            return false;
        }
        UrlLocator urlLocator = (UrlLocator) obj;
        if (!Objects.equals(this.protocol, urlLocator.protocol)) {
            return false;
        }
        // May trigger a DNS lookup for either side.
        InetAddress address = resolveHost();
        InetAddress otherAddress = urlLocator.resolveHost();
        if (address != null && otherAddress != null) {
            if (!address.equals(otherAddress)) {
                return false;
            }
        } else if (this.host != null && urlLocator.host != null) {
            if (!this.host.equalsIgnoreCase(urlLocator.host)) {
                return false;
            }
        } else if (this.host != urlLocator.host) {
            return false;
        }
        if (!Objects.equals(this.username, urlLocator.username)) {
            return false;
        }
        // A null file and an empty file count as equal.
        String ownFile = this.file;
        if (ownFile == null) {
            ownFile = "";
        }
        String otherFile = urlLocator.file;
        if (otherFile == null) {
            otherFile = "";
        }
        return ownFile.equals(otherFile) && this.port == urlLocator.port;
    }

    /**
     * Synchronized so the lookup and its flag are set together. A failed lookup is cached as null,
     * so DNS is tried at most once per instance. A null host returns null without setting the
     * flag.
     */
    public final synchronized InetAddress resolveHost() {
        InetAddress inetAddress;
        if (this.addressResolved) {
            return this.resolvedAddress;
        }
        if (this.host == null) {
            return null;
        }
        try {
            this.resolvedAddress = InetAddress.getByName(this.host);
        } catch (UnknownHostException ignored) {
            this.resolvedAddress = null;
        }
        this.addressResolved = true;
        inetAddress = this.resolvedAddress;
        return inetAddress;
    }

    @Override
    public int hashCode() {
        InetAddress address;
        int hash = this.cachedHash;
        // Zero means not yet computed, so a sum that happens to be zero is recomputed on each
        // call.
        if (hash != 0) {
            return hash;
        }
        String protocolValue = this.protocol;
        if (protocolValue != null) {
            this.cachedHash += protocolValue.hashCode();
        }
        if ((address = resolveHost()) != null) {
            this.cachedHash += address.hashCode();
        } else {
            String hostValue = this.host;
            if (hostValue != null) {
                // Lower-casing makes host names that differ only in case hash alike, matching the
                // case-insensitive comparison in equals.
                this.cachedHash += hostValue.toLowerCase(Locale.ENGLISH).hashCode();
            }
        }
        String usernameValue = this.username;
        if (usernameValue != null) {
            this.cachedHash += usernameValue.hashCode();
        }
        String fileValue = this.file;
        if (fileValue != null) {
            this.cachedHash += fileValue.hashCode();
        }
        int result = this.cachedHash + this.port;
        this.cachedHash = result;
        return result;
    }

    /**
     * Holds the encoded form when encoding is enabled.
     */
    public String username;

    public String getPassword() {
        return encodeEnabled ? decode(this.password) : this.password;
    }

    @Override
    public String toString() {
        String cached = this.cachedString;
        if (cached != null) {
            return cached;
        }
        StringBuilder sb = new StringBuilder();
        String protocolValue = this.protocol;
        if (protocolValue != null) {
            sb.append(protocolValue);
            sb.append(":");
        }
        if (this.username != null || this.host != null) {
            sb.append("//");
            String usernameValue = this.username;
            if (usernameValue != null) {
                sb.append(usernameValue);
                if (this.password != null) {
                    sb.append(":");
                    sb.append(this.password);
                }
                sb.append("@");
            }
            String hostValue = this.host;
            if (hostValue != null) {
                sb.append(hostValue);
            }
            if (this.port != -1) {
                sb.append(":");
                sb.append(this.port);
            }
            // A slash separates the authority from the file only when a file is present.
            if (this.file != null) {
                sb.append("/");
            }
        }
        String fileValue = this.file;
        if (fileValue != null) {
            sb.append(fileValue);
        }
        if (this.ref != null) {
            sb.append("#");
            sb.append(this.ref);
        }
        String result = sb.toString();
        // Cached, so later changes to the public fields do not show up in the text.
        this.cachedString = result;
        return result;
    }
}
