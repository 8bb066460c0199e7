/*
 * Caches one HexByte for each of the 256 byte values, each holding the byte and its two-character
 * hex text from HexCodec, so valueOf hands out shared instances.
 */
package unnamed;

public final class HexByte implements HexByte2 {
    /**
     * VALUES must stay above ZERO and ONE, because static initializers run in textual order and
     * valueOf reads VALUES.
     */
    public static final HexByte[] VALUES = createValues();
    public static final HexByte ZERO = valueOf((byte) 0);
    public static final HexByte ONE = valueOf((byte) 1);
    public final String hex;
    public final byte value;

    public HexByte(byte value) {
        char[] temp = new char[2];
        HexCodec.encodeByte(value, temp, 0);
        this.hex = new String(temp);
        this.value = value;
    }

    public static HexByte[] createValues() {
        int size = 256;
        HexByte[] arr = new HexByte[size];
        for (int i = 0; i < size; i++) {
            arr[i] = new HexByte((byte) i);
        }
        return arr;
    }

    public static HexByte valueOf(byte b) {
        // Masking maps a signed byte to an index from 0 to 255; for example, (byte) -1 becomes
        // index 255.
        return VALUES[b & 0xFF];
    }
    @Override
    public byte asByte() {
        return value;
    }
    @Override
    public String asHex() {
        return hex;
    }

    @Override
    public String toString() {
        return asHex();
    }
}
