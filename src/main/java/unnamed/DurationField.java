/*
 * Reads its value as a string in the default charset, resets longValue to zero, and ignores
 * position.
 */
package unnamed;

public class DurationField extends ValueField {
    @Override
    public void readFrom(SmbWriteBuffer buffer, int position) {
        this.longValue = 0L;
        this.textValue = buffer.readString(Charsets4.DEFAULT);
    }
}
