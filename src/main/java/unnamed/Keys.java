package unnamed;

public final class Keys {
    // Decoded from its bytes when the class loads
    public static final String key = ByteStrings.decode(new byte[]{114, 97, 116, 101, 95, 117, 115, 95, 99, 116, 114,
            108});

    /**
     * Returns the string decoded at class load; no work per call.
     */
    public static final String getKey() {
        return key;
    }
}
