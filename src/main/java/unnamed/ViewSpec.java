/*
 * Holds an enabled flag and two ints, all final. Only secondary has a getter; the others are read
 * as public fields.
 */
package unnamed;

public class ViewSpec {
  public final boolean enabled;
  public final int primary;
  public final int secondary;

  public ViewSpec(boolean enabled, int primary, int secondary) {
    this.enabled = enabled;
    this.primary = primary;
    this.secondary = secondary;
  }

  public int getSecondary() {
    return secondary;
  }
}
