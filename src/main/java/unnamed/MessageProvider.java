/*
 * Supplies a protobuf goto_ value through its single no-argument invoke method.
 */
package unnamed;

public interface MessageProvider {
  com.google.protobuf.goto_ invoke();
}
