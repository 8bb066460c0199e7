/*
 * Immutable version value ordered by major number and then by minor number; name and displayName
 * are carried along but play no part in the ordering.
 */
package unnamed;

public final class SortableVersion implements Comparable<SortableVersion> {

    public final int major;
    public final int minor;

    public final String name;
    public final String displayName;

    public SortableVersion(int major, int minor, String name, String displayName) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.displayName = displayName;
    }

    public final int getMajor() {
        return major;
    }

    public final String getDisplayName() {
        return displayName;
    }

    /**
     * Example: (2, 5) compared with (2, 3) gives majorDiff 0 and then 5 - 3 = 2, so the first one
     * sorts later.
     */
    @Override
    public int compareTo(SortableVersion other) {
        int majorDiff = major - other.major;
        if (majorDiff == 0) {
            return minor - other.minor;
        }
        return majorDiff;
    }

    public final String getName() {
        return name;
    }
}
