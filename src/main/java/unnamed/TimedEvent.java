/*
 * Abstract base for events that carry a public long timestamp.
 */
package unnamed;

abstract public class TimedEvent {
	public long timestamp;
}
