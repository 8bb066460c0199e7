/*
 * Declares no members of its own; it joins HandlerFactory's behaviour to the Scheduler2 type.
 */
package unnamed;

public final class RetainedScope extends HandlerFactory implements Scheduler2 {
}
