/*
 * AbstractHttpMethod subclass bound to TimedMethod; it takes only its Context3 connector.
 */
package unnamed;

public class TypedEntryFactory extends AbstractHttpMethod {

  public TypedEntryFactory(Context3 connector) {
    super(connector, TimedMethod.class);
  }
}
