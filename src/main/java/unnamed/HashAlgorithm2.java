/*
 * Lists the hash algorithms, each with a numeric protocol value and a label; SHA-512 is the only
 * one.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum HashAlgorithm2 implements EnumWithValue<HashAlgorithm2> {
    SHA_512(1, "SHA-512");

    public long value;
    public String label;

    HashAlgorithm2(long value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Builds a new array on each call, so a caller that changes it does not affect later calls.
     */
    public static HashAlgorithm2[] allValues() {
        return new HashAlgorithm2[] { HashAlgorithm2.SHA_512};
    }
    @Override
    public long getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
