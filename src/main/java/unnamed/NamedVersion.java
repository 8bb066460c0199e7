/*
 * Describes something by a name, a version and an identifier.
 */
package unnamed;

public interface NamedVersion {
    String getName();
    String getVersion();

    String getIdentifier();
}
