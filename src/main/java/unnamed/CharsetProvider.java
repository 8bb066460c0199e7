/*
 * Abstract base for supplying a Charset; the marker constructor only delegates to the no-argument
 * one.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CharsetProvider {
  public CharsetProvider(DefaultConstructorMarker marker) {
    this();
  }

  public CharsetProvider() {
  }

  public abstract Charset getCharset();
}
