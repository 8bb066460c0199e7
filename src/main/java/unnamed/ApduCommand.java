/*
 * Holds a command made of four header bytes (cla, ins, p1, p2), a data payload and an int le. The
 * int constructors check each header value with toByte and then delegate to the byte constructor.
 * A null payload is stored as an empty array, and getData hands out a copy of the stored array.
 */
package unnamed;

import java.util.Arrays;

public class ApduCommand {
    public final byte cla;
    public final byte[] data;
    public final byte ins;
    public final int le;
    public final byte p1;
    public final byte p2;

    public ApduCommand(int cla, int ins, int p1, int p2, byte[] data) {
        // le defaults to 0 when it is not given.
        this(cla, ins, p1, p2, data, 0);
    }

    public ApduCommand(int cla, int ins, int p1, int p2, byte[] data, int le) {
        this(toByte(cla, "CLA"), toByte(ins, "INS"), toByte(p1, "P1"), toByte(p2, "P2"), data, le);
    }

    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte[] data, int le) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        byte[] payload;
        if (data == null) {
            payload = new byte[0];
        } else {
            payload = data;
        }
        this.data = payload;
        this.le = le;
    }

    public static byte toByte(int val, String name) {
        // Both signed and unsigned byte ranges are accepted, so 200 and -56 both end up as the
        // same byte value, -56.
        if (val <= 255 && val >= -128) {
            return (byte) val;
        }
        InvalidArgs.raise("Invalid value for ", name, ", must fit in a byte");
        return 0;
    }

    public int getLe() {
        return this.le;
    }

    public byte getP1() {
        return this.p1;
    }

    public byte getCla() {
        return this.cla;
    }

    public byte getP2() {
        return this.p2;
    }

    public byte[] getData() {
        byte[] bytes = this.data;
        // Callers get a fresh copy, so changing it does not alter this command's payload.
        return Arrays.copyOf(bytes, bytes.length);
    }

    public byte getIns() {
        return this.ins;
    }
}
