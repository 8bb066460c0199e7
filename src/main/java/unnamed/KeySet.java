/*
 * Stores five byte arrays together with their KeyParams. Each array passes through
 * ByteArrays.copyOf in the constructor and again in every getter, so a getter never hands out the
 * field itself.
 */
package unnamed;

public class KeySet extends StatefulHolder {

    public final byte[] keyA;

    public final byte[] keyB;

    public final byte[] keyC;

    public final byte[] keyD;

    public final byte[] keyE;

    public KeySet(KeyParams params, byte[] a, byte[] b, byte[] c, byte[] d, byte[] e) {
        // The first superclass argument is fixed to true for every KeySet.
        super(true, params);
        this.keyA = ByteArrays.copyOf(a);
        this.keyB = ByteArrays.copyOf(b);
        this.keyC = ByteArrays.copyOf(c);
        this.keyD = ByteArrays.copyOf(d);
        this.keyE = ByteArrays.copyOf(e);
    }

    public byte[] getKeyB() {
        return ByteArrays.copyOf(this.keyB);
    }

    public byte[] getKeyE() {
        return ByteArrays.copyOf(this.keyE);
    }

    public byte[] getKeyC() {
        return ByteArrays.copyOf(this.keyC);
    }

    public byte[] getKeyD() {
        return ByteArrays.copyOf(this.keyD);
    }

    public byte[] getKeyA() {
        return ByteArrays.copyOf(this.keyA);
    }
}
