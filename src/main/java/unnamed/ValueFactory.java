/*
 * Static wrappers over WireCodec that null-check their argument with getClass() before delegating.
 * toWire instead builds a WireSnapshot from the Wire's first and second parts.
 */
package unnamed;

/** Static helpers for parsing, writing and converting {@link Wire} values. */
public class ValueFactory {
    public static final void writeBytes(
            long address, byte[] array, int offset, int length, int max) {
        // Only the array is checked; address, offset, length and max pass straight through to
        // WireCodec.
        array.getClass();
        WireCodec.write(address, array, offset, length, max);
    }

    public static final Wire fromText(String buf) {
        buf.getClass();
        return WireCodec.parseText(buf);
    }

    public static final Wire fromString(String buf) {
        buf.getClass();
        return WireCodec.parse(buf);
    }

    public static final Object toWire(Wire buf) {
        buf.getClass();
        return new WireSnapshot(buf.getFirstPart(), buf.getSecondPart());
    }
}
