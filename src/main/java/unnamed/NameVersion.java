/*
 * Pair of a name and a version string. create passes each value to Checks.checkNotEmpty before
 * building, while the public constructor stores them unchecked.
 */
package unnamed;

public class NameVersion {

    public final String name, version;

    public NameVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static NameVersion create(String name, String version) {
        Checks.checkNotEmpty(name, "Name is null or empty");
        Checks.checkNotEmpty(version, "Version is null or empty");
        return new NameVersion(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
