/*
 * Holds a three-part version and compares, hashes and tests equality on one packed int built from
 * its parts. The constructor checks each part through packVersion, which throws
 * IllegalArgumentException for any part outside 0 to 255. DEFAULT comes from Versions when the
 * class initializes, and Companion has no members.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A major.minor.patch version, packed into a single int for comparison.
 */
public final class Version implements Comparable<Version> {
    public final int major;
    public final int minor;
    public final int patch;
    public final int packed;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Computed once here; equals, hashCode and compareTo read only this field, so two versions
        // with the same parts are equal.
        this.packed = packVersion(major, minor, patch);
    }

    public static final Companion Companion = new Companion(null);

    public static final Version DEFAULT = Versions.getVersion();

    @Override
    public int compareTo(Version other) {
        // Subtraction cannot overflow because packed values lie between 0 and 16777215; comparing
        // 1.2.3 with 1.3.0 gives 66051 - 66304 = -253.
        return this.packed - other.packed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Version version;
        if (other instanceof Version) {
            version = (Version) other;
        } else {
            version = null;
        }
        if (version == null) {
            return false;
        }
        return this.packed == version.packed;
    }

    @Override
    public int hashCode() {
        return this.packed;
    }

    public final int packVersion(int major, int minor, int patch) {
        if (major < 0 || major >= 256 || minor < 0 || minor >= 256 || patch < 0 || patch >= 256) {
            StringBuilder versionComponentsError = new StringBuilder()
                    .append("Version components are out of range: ").append(major).append('.').append(minor)
                    .append('.').append(patch);
            String invokeRemote = versionComponentsError.toString();

            throw new IllegalArgumentException(invokeRemote.toString());
        }
        // Each part takes 8 bits: 1.2.3 packs to 65536 + 512 + 3 = 66051.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override
    public String toString() {

        return this.major + "." + this.minor + "." + this.patch;
    }

    public static final class Companion {
        /**
         * The marker is ignored; this only forwards to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
