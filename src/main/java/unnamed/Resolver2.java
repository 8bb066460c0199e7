/*
 * Contract with one method that turns a String token into an AttributeBuilder.
 */
package unnamed;

public interface Resolver2 {

    AttributeBuilder resolve(String token);
}
