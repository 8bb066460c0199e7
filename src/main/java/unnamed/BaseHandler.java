/*
 * Empty subclass of ExtraBase2 that adds no fields or methods.
 */
package unnamed;

public class BaseHandler extends ExtraBase2 {
}
