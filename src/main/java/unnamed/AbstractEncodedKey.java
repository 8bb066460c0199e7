/*
 * Base class forwarding the enabled flag upward; subclasses must supply encoded bytes.
 */
package unnamed;

public abstract class AbstractEncodedKey extends BaseChannel implements EncodedKey2 {
    public AbstractEncodedKey(boolean isEnabled) {
        super(isEnabled);
    }

    @Override
    public abstract byte[] getEncoded();
}
