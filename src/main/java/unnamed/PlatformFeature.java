/*
 * Contract that pairs a feature name with whether it is supported.
 */
package unnamed;

public interface PlatformFeature {

    String getName();

    boolean isSupported();
}
