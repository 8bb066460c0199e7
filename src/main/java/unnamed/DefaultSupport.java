/*
 * Declares no members of its own; all of its behavior is inherited from SequenceBuilders.
 */
package unnamed;

public class DefaultSupport extends SequenceBuilders {
}
