/*
 * Holds a single static method whose body is empty.
 */
package unnamed;

public final class NoopKt2 {
  public static void callMeFromProguardRule() {
  }
}
