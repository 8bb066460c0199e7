package unnamed;

/**
 * Utility class for parsing {@code java.version} system property
 * and checking whether the current Java runtime supports
 * the new Java 9 APIs.
 */
public final class JavaVersionParser {
    /**
     * System property name that stores current Java version.
     */
    private static final String JAVA_VERSION_SYSTEM_PROPERTY =
            "java.version";

    /**
     * Numeric representation of the current Java version.
     */
    public static final int CURRENT_VERSION =
            detectCurrentVersion();

    /**
     * Returns whether the current JVM supports Java 9 APIs.
     *
     * @return {@code true} if Java 9 or later is used
     */
    public static boolean isJava9OrLater() {
        // CURRENT_VERSION is computed once, at class initialization.
        return CURRENT_VERSION >= 9;
    }

    /**
     * Detects current Java version using the system property.
     *
     * @return numeric Java version
     */
    public static int detectCurrentVersion() {
        final String versionString =
                System.getProperty(JAVA_VERSION_SYSTEM_PROPERTY);
        return parseVersion(versionString);
    }

    /**
     * Parses Java version string and converts it into
     * numeric representation, falling back to 6.
     *
     * @param version Java version string
     * @return numeric version
     */
    public static int parseVersion(String version) {
        int majorVersion =
                parseMajorVersion(version);
        if (majorVersion == -1) {
            majorVersion = parseLeadingDigits(version);
        }
        // When both parsers return -1, the result is 6.
        return majorVersion == -1 ? 6 : majorVersion;
    }

    /**
     * Parses supported Java version formats.
     *
     * Examples:
     * - 18
     * - 17.0.1
     * - 1.8.0_272
     *
     * @param version version string
     * @return parsed version or -1
     */
    public static int parseMajorVersion(String version) {
        try {
            // Split version string into:
            // [major, minor, patch...]
            // For old Java:
            // 1.8 -> [1, 8, ...]
            final String[] parts =
                    version.split("[._]", 3);

            // "9-ea" fails here and returns -1, which sends parseVersion on to parseLeadingDigits,
            // yielding 9.
            final int firstPart =
                    Integer.parseInt(parts[0]);

            // Java 1.x numbering:
            // 1.8 means Java 8.
            if (firstPart == 1
                    && parts.length > 1) {
                return Integer.parseInt(parts[1]);
            }

            // Java 9+ style versioning.
            return firstPart;

        } catch (NumberFormatException ignored) {
            return -1;
        }
    }

    /**
     * Extracts numeric prefix from versions like:
     * 9-ea
     *
     * @param version version string
     * @return parsed numeric prefix or -1
     */
    public static int parseLeadingDigits(String version) {
        try {
            final StringBuilder majorVersion =
                    new StringBuilder();

            // Stops at the first non-digit. A string that does not start with a digit collects
            // nothing and ends in -1.
            for (int i = 0; i < version.length(); i++) {
                final char character =
                        version.charAt(i);

                if (!Character.isDigit(character)) {
                    break;
                }

                majorVersion.append(character);
            }

            return Integer.parseInt(
                    majorVersion.toString()
            );

        } catch (NumberFormatException ignored) {
            return -1;
        }
    }
}
