package unnamed;

public class DesEdeKey extends DesKey {

    public DesEdeKey(byte[] key) {
        super(key);

        // Rejects the key if any of its 8-byte parts is weak.
        if (hasWeakKey(key, 0, key.length)) {
            ArgumentChecks.fail("attempt to create weak DESede key");
            // Reached only if fail returns; throwing null raises NullPointerException.
            throw null;
        }
    }

    public static boolean hasWeakKey(byte[] key, int offset, int length) {
        // every single DES key inside the DESede key is 8 bytes long
        for (int i = offset; i < length; i += 8) {
            if (isWeakKey(key, i)) {
                return true;
            }
        }

        return false;
    }
}
