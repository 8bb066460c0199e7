package unnamed;

/**
 * What a startup component hands its listener: for the version check, the newest version code
 * the store offers.
 */
public interface BootstrapResult {
    int getCode();
}
