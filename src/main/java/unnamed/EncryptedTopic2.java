package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Value object for an encrypted topic. equals and hashCode compare array contents, not array
 * identity.
 */
public final class EncryptedTopic2 {
    public final byte[] encryptedTopic;

    public final String keyIdentifier;

    public final byte[] encapsulatedKey;

    /**
     * All three parts must be non-null. The arrays are stored without copying, so later changes by
     * the caller show through here.
     */
    public EncryptedTopic2(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey) {
        Objects.requireNonNull(encryptedTopic);
        Objects.requireNonNull(keyIdentifier);
        Objects.requireNonNull(encapsulatedKey);

        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof  EncryptedTopic2)) {
            return false;
        }
        EncryptedTopic2 other =
                (EncryptedTopic2) o;
        return Arrays.equals(encryptedTopic, other.encryptedTopic)
                && keyIdentifier.contentEquals(other.keyIdentifier)
                && Arrays.equals(encapsulatedKey, other.encapsulatedKey);
    }

    @Override
    public int hashCode() {
        // Hashes the array contents so that objects equal under equals also get equal hashes.
        return Objects.hash(Arrays.hashCode(encryptedTopic), keyIdentifier,
                Arrays.hashCode(encapsulatedKey));
    }

    @Override
    public String toString() {
        return "EncryptedTopic { "
                + "EncryptedTopic="
                + StringUtils.bytesToString(encryptedTopic)
                + ", KeyIdentifier="
                + keyIdentifier
                + ", EncapsulatedKey="
                + StringUtils.bytesToString(encapsulatedKey)
                + " }";
    }
}
