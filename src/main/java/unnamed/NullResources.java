/*
 * Resources subclass that passes null to the superclass constructor; because that constructor is
 * protected, only subclasses can create one.
 */
package unnamed;

import android.content.res.Resources;

public class NullResources extends Resources {

  protected NullResources() {
    super(null);
  }
}
