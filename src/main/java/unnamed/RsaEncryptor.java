package unnamed;

import java.security.Key;
import java.util.Objects;

import javax.crypto.Cipher;

public final class RsaEncryptor implements Base64Encryptor {

    public final Cipher cipher;
    public final Key key;

    public RsaEncryptor(Cipher cipher, Key key) {
        this.cipher = cipher;
        this.key = key;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        try {
            Objects.requireNonNull(data);

            // The cipher is shared, so it is re-initialised under its own lock.
            synchronized (cipher) {
                cipher.init(Cipher.ENCRYPT_MODE, key);
                return cipher.doFinal(data);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
