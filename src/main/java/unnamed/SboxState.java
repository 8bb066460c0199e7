/*
 * Holds 256 short coefficients, transforms them in place with ModularArithmetic and Mixer
 * routines, packs them into bytes and checks packed bytes. encryptBlock and decryptBlock first
 * absorb 32 input bytes and a domain byte into a ByteSource3. They then read a fixed-size buffer
 * back and pass it, with this state, to l51.
 */
package unnamed;

public class SboxState {
    public final short[] state;
    public SboxState() {
        this.state = new short[256];
    }
    /**
     * input must hold 32 bytes from inOfs, and out.length decides how many bytes are read back.
     */
    public static void absorbBlock(ByteSource3 source, byte[] input, int inOfs, byte domain, byte[] out) {
        source.update(input, inOfs, 32);
        source.updateByte(domain);
        source.readBytes(out, 0, out.length);
    }
    public static void mix(SboxState r, SboxState a, SboxState b) {
        int i;
        // Each pass handles four coefficients as two pairs, using factors 64 to 127, with the
        // second pair using the negated factor.
        for (i = 0; i < 64; i = i + 1) {
        	Mixer.butterfly(r.state, 4*i+0, a.getAt(4*i+0), a.getAt(4*i+1), b.getAt(4*i+0), b.getAt(4*i+1), Mixer.factors[i + 64]);
            Mixer.butterfly(r.state, 4*i+2, a.getAt(4*i+2), a.getAt(4*i+3), b.getAt(4*i+2), b.getAt(4*i+3), (short) (Mixer.factors[i + 64] * -1));
        }
    }
    public void encryptBlock(ByteSource3 source, byte[] input, int inOfs, byte domain) {
        byte[] ctxt = new byte[192];
        absorbBlock(source, input, inOfs, domain, ctxt);
        l51.new__3(this, ctxt);
    }
    public void decryptBlock(ByteSource3 source, byte[] input, int inOfs, byte domain) {
        byte[] ctxt = new byte[128];
        absorbBlock(source, input, inOfs, domain, ctxt);
        l51.for__4(this, ctxt);
    }
    public void transformEach() {
        for (int i = 0; i < 256; i = i + 1) {
            state[i] = ModularArithmetic.conditionalAddQ(state[i]);
        }
    }
    public void permuteAndMap() {
        Mixer.permute(state);
        invertEach();
    }
    public void scrambleAll() {
        for (int i = 0; i < 256; i = i + 1) {
            // The product of a short and 1353 fits in an int before reduction.
            setAt(i, ModularArithmetic.montgomeryReduce(getAt(i) * 1353));
        }
    }
    public void addState(SboxState other) {
        for (int i = 0; i < 256; i = i + 1) {
            // Sums are truncated to short, and no reduction is applied here.
            state[i] = (short)(state[i] + other.state[i]);
        }
    }
    // Packs each pair of 12-bit values into three bytes.
    public void pack(byte[] r, int rOfs) {
        // transformEach runs first and changes the stored state. r needs 384 bytes from rOfs.
        // Example: t0=0xABC and t1=0x123 give the bytes 0xBC, 0x3A and 0x12.
        transformEach();
        for (int i = 0; i < 256; i = i + 2) {

            short t0 = getAt(i);
            short t1 = getAt(i + 1);
            r[rOfs + 3*i/2 + 0] = (byte) (t0);
            r[rOfs + 3*i/2 + 1] = (byte) (t0 >> 8 | t1 << 4);
            r[rOfs + 3*i/2 + 2] = (byte) (t1 >> 4);
        }
    }
    // Decodes 256 12-bit values from 384 bytes and ANDs together the result of checking each one.
    public static int computeHash(byte[] data, int offset) {
        int chksum;
        chksum = 0xFFFFFFFF;
        for (int i = 0; i < 128; i = i + 1) {
            int a = ((int)data[offset + (3 * i) + 0]) & 0xFF;
            int b = ((int)data[offset + (3 * i) + 1]) & 0xFF;
            int c = ((int)data[offset + (3 * i) + 2]) & 0xFF;
            // & binds tighter than |, so the mask applies only to the shifted byte. The bytes
            // 0xBC, 0x3A and 0x12 decode back to 0xABC and 0x123.
            short a0 = (short)(a | (b << 8) & 0xFFF);
            short a1 = (short)((b >> 4)| (c << 4) & 0xFFF);
            // The value starts as all ones, and any bit cleared in any check result stays cleared
            // in the returned value.
            chksum = chksum & ModularArithmetic.subtractQ(a0) & ModularArithmetic.subtractQ(a1);
        }
        return chksum;
    }
    public void invertEach() {
        for (int i = 0; i < 256; i = i + 1) {
            state[i] = ModularArithmetic.barrettReduce(state[i]);
        }
    }
    public void setAt(int idx, short value) {
        this.state[idx] = value;
    }
    public short getAt(int idx) {
        return state[idx];
    }
}
