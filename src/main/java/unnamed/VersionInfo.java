/*
 * Returns the text of Version.DEFAULT, or null when that class cannot be loaded.
 */
package unnamed;

public final class VersionInfo {

    public static String getVersion() {
        try {
            return Version.DEFAULT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

}
