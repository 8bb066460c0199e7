/*
 * Holds key bytes of exactly 1056 bytes with an optional tag. Both the constructor and getKeyData
 * pass the bytes through ByteArrays.copy.
 */
package unnamed;

import androidx.annotation.Nullable;

public class CipherKeyParameter extends TaggedValue {

    public final byte[] keyData;

    public CipherKeyParameter(byte[] keyData, @Nullable String tag) {
        super(false, tag);

        if (keyData.length != 1056) {
            ArgumentErrors.raise("'keyData' has invalid length");
            // If raise returns instead of throwing, throw null raises a NullPointerException.
            // Construction therefore never completes with a wrong length.
            throw null;
        } else {
            this.keyData = ByteArrays.copy(keyData);
        }
    }

    public byte[] getKeyData() {
        return ByteArrays.copy(this.keyData);
    }
}
