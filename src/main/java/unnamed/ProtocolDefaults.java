/*
 * Exposes one shared Defaults instance, created once at class load.
 */
package unnamed;

public final class ProtocolDefaults {
  public static final Defaults DEFAULT = new com.google.protobuf.default_();

  public static Defaults getDefault() {
    return DEFAULT;
  }
}
