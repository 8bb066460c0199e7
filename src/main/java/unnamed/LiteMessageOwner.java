/*
 * Exposes an optional protobuf message, with a presence check alongside its getter.
 */
package unnamed;

public interface LiteMessageOwner {
  boolean hasMessage();

  com.google.protobuf.continue_ getMessage();
}
