/*
 * Concrete subclass that adds nothing to HandlerMessageBase.
 */
package unnamed;

public class HandlerMessage extends HandlerMessageBase {
}
