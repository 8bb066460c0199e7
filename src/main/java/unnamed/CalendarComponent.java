/*
 * Joins the TreeNode and Timestamped3 contracts and lists five calendar component types.
 */
package unnamed;

public interface CalendarComponent extends TreeNode, Timestamped3 {

    public enum ComponentType {
        VEVENT,
        VTODO,
        VTIMEZONE,
        VFREEBUSY,
        VJOURNAL
    }
}
