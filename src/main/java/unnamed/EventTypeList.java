/*
 * A list of CalendarComponentList filters, added in the constructor's argument order; EVENTS_ONLY
 * is a shared instance holding only VEVENT_ONLY.
 */
package unnamed;

import java.util.ArrayList;

public class EventTypeList extends ArrayList<CalendarComponentList> {

    private static final long serialVersionUID = 1L;

    public static final EventTypeList EVENTS_ONLY = new EventTypeList(CalendarComponentList.VEVENT_ONLY);

    public EventTypeList(CalendarComponentList... filters) {
        for (CalendarComponentList filter:filters)
            this.add(filter);
    }

}
