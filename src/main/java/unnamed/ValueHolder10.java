/*
 * Holds one Model reference, fixed at construction, in a public final field.
 */
package unnamed;

public class ValueHolder10 {
  public final Model value;

  public ValueHolder10(Model gRPCCall) {
    this.value = gRPCCall;
  }
}
