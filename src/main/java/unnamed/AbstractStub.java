/*
 * Abstract subclass of Stub that adds no members of its own.
 */
package unnamed;

public abstract class AbstractStub extends Stub {

}
