/*
 * Mutable box for one MimePart. The field is public, so value can be replaced directly.
 */
package unnamed;

public class MimePartHolder {
    public MimePart value;

    public MimePartHolder(MimePart value) {
        this.value = value;
    }

    public MimePart getValue() {
        return value;
    }
}
