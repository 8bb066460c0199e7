/*
 * Contract for a cipher step: init with a Mode and a byte array, then process byte ranges into an
 * output array, with getOutputSize sizing the output.
 */
package unnamed;

public interface CipherOperation {

    public enum Mode {
        ENCRYPT,
        DECRYPT;

        public static Mode[] all() {
            return new Mode[]{Mode.ENCRYPT, Mode.DECRYPT};
        }
    }

    int getOutputSize(byte[] bArr, int i) throws com.hierynomus.security.SecurityException;

    void init(Mode mode, byte[] bArr);

    int process(byte[] bArr, int i, int i2, byte[] bArr2, int i3);
}
