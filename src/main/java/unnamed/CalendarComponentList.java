/*
 * Provides a list type of calendar component types, with a factory that fills a new list from its
 * arguments and two preset lists built with it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class CalendarComponentList extends ArrayList<CalendarComponent.ComponentType> {
    public static final CalendarComponentList VEVENT_ONLY;
    public static final CalendarComponentList VEVENT_VFREEBUSY;
    private static final long serialVersionUID = 1L;

    static {
        VEVENT_ONLY = of(new CalendarComponent.ComponentType[]{CalendarComponent.ComponentType.VEVENT});
        VEVENT_VFREEBUSY = of(new CalendarComponent.ComponentType[]{CalendarComponent.ComponentType.VEVENT, CalendarComponent.ComponentType.VFREEBUSY});
    }

    /**
     * Each call returns a fresh list in argument order; no arguments give an empty list, and
     * duplicates are kept.
     */
    public static CalendarComponentList of(CalendarComponent.ComponentType... types) {
        CalendarComponentList calendarComponentList = new CalendarComponentList();
        calendarComponentList.addAll(Arrays.asList(types));
        return calendarComponentList;
    }
}
