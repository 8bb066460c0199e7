/*
 * Binds the base HTTP method handler to ICalendarValue and lists two key names.
 */
package unnamed;

public class ICalendarAdapter extends AbstractHttpMethod {
	public final String[] keys = new String[] { "ical", "icalData" };
	
	public ICalendarAdapter(Context3 context) {
		super(context, ICalendarValue.class);
	}

}
