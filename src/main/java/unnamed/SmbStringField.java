/*
 * Writes the fixed int 4 and then the value in the default charset, regardless of the string's
 * length.
 */
package unnamed;

public class SmbStringField {
    public String value;


    public SmbStringField(String value) {
        this.value = value;
    }

    public void write(SmbWriteBuffer buffer) {
        int valueOffset = 4;
        buffer.putInt(valueOffset);
        buffer.putString(value, Charsets4.DEFAULT);
    }
}
