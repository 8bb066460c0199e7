/*
 * Adds a package-install operation to the AuthCredentials contract.
 */
package unnamed;

public interface PackageHandler extends AuthCredentials {

    void installPackage(Component mainProfile, String packageHandler);
}
