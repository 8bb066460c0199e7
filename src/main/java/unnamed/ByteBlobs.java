/*
 * Holds five byte arrays together with SntrupParameters and passes true and the parameters to the
 * base holder. Every array goes through ByteUtils4.copyOf both when the constructor stores it and
 * when a getter returns it, so a getter's result is never the stored field reference itself.
 */
package unnamed;

public class ByteBlobs extends BaseBlobHolder {

    public final byte[] blob1;
    public final byte[] blob2;
    public final byte[] blob3;
    public final byte[] blob4;
    public final byte[] blob5;

    public ByteBlobs(SntrupParameters params, byte[] b1, byte[] b2, byte[] b3, byte[] b4, byte[] b5) {
        super(true, params);
        this.blob1 = ByteUtils4.copyOf(b1);
        this.blob2 = ByteUtils4.copyOf(b2);
        this.blob3 = ByteUtils4.copyOf(b3);
        this.blob4 = ByteUtils4.copyOf(b4);
        this.blob5 = ByteUtils4.copyOf(b5);
    }

    public byte[] getBlob2() {
        return ByteUtils4.copyOf(blob2);
    }

    public byte[] getBlob5() {
        return ByteUtils4.copyOf(blob5);
    }

    public byte[] getBlob3() {
        return ByteUtils4.copyOf(blob3);
    }

    public byte[] getBlob4() {
        return ByteUtils4.copyOf(blob4);
    }

    public byte[] getBlob1() {
        return ByteUtils4.copyOf(blob1);
    }
}
