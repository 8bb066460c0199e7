/*
 * Contract for plain text logging and for paired begin and end events keyed by name and id.
 */
package unnamed;

public interface EventLogger
{
	void beginEvent(String name, int id);

	void endEvent(String name, int id);

	boolean isEnabled();

	void clear();

	void log(String out);
}
