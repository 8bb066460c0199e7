/*
 * Holds owner credentials, a file item and its label, all set once in the constructor.
 */
package unnamed;

public class BoundItem implements Provider4 {
  public final FileItem settings;
  public final String label;
  public final AuthCredentials owner;

  public BoundItem(AuthCredentials owner,
      FileItem settings, String label) {
    this.owner = owner;
    this.settings = settings;
    this.label = label;
  }
}
