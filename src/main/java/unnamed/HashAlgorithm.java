/*
 * Enum of hash algorithms, each pairing a numeric value returned by getValue with a name string;
 * SHA_512 is the sole constant.
 */
package unnamed;

public enum HashAlgorithm implements EnumWithValue<HashAlgorithm>{

    SHA_512(1, "SHA-512");

    public long value;
    public String algorithmName;

    @Override
    public long getValue() {
        return value;
    }

    HashAlgorithm(long value, String name) {
        this.value = value;
        this.algorithmName = name;
    }

    public String getName() {
        return algorithmName;
    }
}
