/*
 * Final ObjectHolder2 subclass adding only constructors, either empty or passing an initial object
 * to the parent.
 */
package unnamed;

public final class ObjectHolder3 extends ObjectHolder2 {
  public ObjectHolder3() {}
  
  public ObjectHolder3(Object paramObject)
  {
    super(paramObject);
  }
}
