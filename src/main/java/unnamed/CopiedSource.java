package unnamed;

/**
 * Keeps its own copy of a byte range along with the source it belongs to.
 */
public class CopiedSource implements ParameterSource {
    public byte[] data;
    public ParameterSource source;

    public CopiedSource(ParameterSource parameterSource, byte[] bArr) {
        // Copies the whole array.
        this(parameterSource, bArr, 0, bArr.length);
    }

    public CopiedSource(ParameterSource parameterSource, byte[] bArr, int i, int i2) {
        // A negative length throws here. A range past the array end makes arraycopy throw.
        byte[] bArr2 = new byte[i2];
        this.data = bArr2;
        this.source = parameterSource;
        System.arraycopy(bArr, i, bArr2, 0, i2);
    }

    public byte[] getData() {
        // Returns the internal array itself, so writes to it change this object.
        return this.data;
    }

    public ParameterSource getSource() {
        return this.source;
    }
}
