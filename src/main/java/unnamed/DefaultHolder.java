/*
 * A fixed icon-and-label item built from one preset resource pair.
 */
package unnamed;

public final class DefaultHolder extends IconLabelItem {
  public DefaultHolder() {
    super(ResourceIds11.Yb, StringIds.N3);
  }
}
