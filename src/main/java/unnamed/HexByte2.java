/*
 * A single byte paired with its text form; the static helpers give a constant length of 2,
 * HexByte.ZERO as default, and conversion through HexByte.valueOf.
 */
package unnamed;

public interface HexByte2 {

    static int getLength() {
        return 2;
    }

    static HexByte2 getDefault() {
        return HexByte.ZERO;
    }

    static HexByte2 fromByte(byte value) {
        return HexByte.valueOf(value);
    }

    byte asByte();

    String asHex();
}
