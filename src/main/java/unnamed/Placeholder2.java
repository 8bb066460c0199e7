/*
 * AbstractMessageHandler subclass that adds nothing, so it keeps all inherited behaviour.
 */
package unnamed;

public class Placeholder2 extends AbstractMessageHandler {
}
