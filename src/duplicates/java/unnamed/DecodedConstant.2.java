/*
 * Holds one string, built once in the static initializer by passing a fixed byte array to
 * StringDecoder; getValue returns it.
 */
package unnamed;

public final class DecodedConstant {
  public static final String VALUE;

  public static final String getValue() {
    return VALUE;
  }

  static {
    byte[] bytes = new byte[]{(byte)97, (byte)100, (byte)95, (byte)112, (byte)114, (byte)111, (byte)112, (byte)101, (byte)114, (byte)116, (byte)105, (byte)101, (byte)115};
    VALUE = StringDecoder.decode(bytes);
  }
}
