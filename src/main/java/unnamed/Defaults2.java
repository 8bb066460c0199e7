/*
 * Holds one shared default ThrowableSuppression, a VersionedFeatures created at class load.
 */
package unnamed;

public final class Defaults2 {

    public static final ThrowableSuppression defaultProvider = new VersionedFeatures();

}
