/*
 * Stores a source, a ClockTime and a ConnectionStats in public final fields; the source may
 * produce any subtype of T.
 */
package unnamed;

public class SourceDecorator<T> implements Marker5<T> {
    public final Marker5<? extends T> source;
    public final ClockTime scheduler;
    public final ConnectionStats handler;

    public SourceDecorator(Marker5<? extends T> source, ClockTime scheduler, ConnectionStats handler) {
        this.source = source;
        this.scheduler = scheduler;
        this.handler = handler;
    }
}
