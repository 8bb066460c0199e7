/*
 * Contract for a byte cipher: init with a flag and a Buffer2, transform array ranges, reset.
 */
package unnamed;

public interface ByteCipher {
    void init(boolean z, Buffer2 buffer2);

    int processBytes(byte[] bArr, int i, int i2, byte[] bArr2, int i3);

    void reset();
}
