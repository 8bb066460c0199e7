/*
 * Gives calendar component types an ArrayList of their own type, with a varargs factory and two
 * shared presets: VEVENT alone, and VEVENT followed by VFREEBUSY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ComponentTypeList extends ArrayList<CalendarComponent.ComponentType> {
    private static final long serialVersionUID = 1;

    public static final ComponentTypeList VEVENT_ONLY = of(CalendarComponent.ComponentType.VEVENT);

    public static final ComponentTypeList VEVENT_VFREEBUSY = of(CalendarComponent.ComponentType.VEVENT, CalendarComponent.ComponentType.VFREEBUSY);

    /**
     * Copies the arguments in the order given and keeps duplicates; calling it with no arguments
     * gives an empty list.
     */
    public static ComponentTypeList of(CalendarComponent.ComponentType ... types) {
        ComponentTypeList componentTypeList = new ComponentTypeList();
        componentTypeList.addAll(Arrays.asList(types));
        return componentTypeList;
    }
}
