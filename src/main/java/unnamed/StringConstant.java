/*
 * Holds a string that StringDecoder decodes once from a fixed byte array when the class loads.
 * getValue returns that cached string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StringConstant {
  @NotNull
  public static final String VALUE = StringDecoder.decode(new byte[]{100, 111, 99, 95, 117, 114, 108, 115});

  @NotNull
  public static final String getValue() {
    return VALUE;
  }
}
