/*
 * Adds no behaviour of its own: it passes the holder, resource and parent unchanged to the base
 * constructor.
 */
package unnamed;

public class ScopedContext extends BaseItems
        implements CalendarComponent, Labeled {

    public ScopedContext(ContextHolder contextHolder, Object resource, BaseItems parent) {
        super(contextHolder, resource, parent);
    }
}
