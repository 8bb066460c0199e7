/*
 * A growable char buffer that collects chunks of characters, renders them as a String and checks
 * whether they are all XML whitespace. reset keeps the storage for reuse.
 */
package unnamed;

import org.jdom2.Verifier;

public final class CharAccumulator {
    public int length = 0;
    public char[] buffer = new char[1024];

    public CharAccumulator() {

    }

    public void append(char[] chrs1, int off, int len) {
        // Requests a copy sized exactly length + len. For example, 1000 held chars plus 100
        // appended grows the 1024-char buffer to 1100.
        if (length + len > buffer.length) {
            char[] newArray = ArrayCopies.copyOfChars(buffer, length + len);
            buffer = newArray;
        }
        System.arraycopy(chrs1, off, buffer, length, len);
        length += len;
    }

    public void reset() {
        length = 0;
    }

    public String toString() {
        return length == 0 ? "" : String.valueOf(buffer, 0, length);
    }

    public boolean isWhitespaceOnly() {
        // With length 0 the loop never runs, so empty content counts as whitespace-only.
        for (int i = length; --i >= 0; ) {
            if (!Verifier.isXMLWhitespace(buffer[i])) {
                return false;
            }
        }
        return true;
    }
}
