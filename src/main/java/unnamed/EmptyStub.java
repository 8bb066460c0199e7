/*
 * Adds no members; its behavior comes entirely from its supertypes.
 */
package unnamed;

public class EmptyStub extends BaseHandler2 implements ResourceImporter, Serializable2 {

}
