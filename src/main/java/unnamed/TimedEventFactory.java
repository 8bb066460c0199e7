/*
 * Builds a SessionEvent on each invoke, stamping it with wall-clock time, the realtime elapsed
 * since app start and the injected clock's time.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedEventFactory implements EventSupplier {
    public final EventClock clock;

    public TimedEventFactory(EventClock clock) {
        this.clock = clock;
    }

    @Override
    public SessionEvent invoke() {
        PlaybackMessageBuilder.Factory factory = PlaybackMessageBuilder.FACTORY;
        SessionEvent.Builder newBuilder = SessionEvent.newBuilder();
        PlaybackMessageBuilder wrap = factory.wrap(newBuilder);
        wrap.addItem(TimestampFactory.of(System.currentTimeMillis()));
        // Both operands come from the elapsed-realtime base, so wall-clock changes don't affect
        // the duration.
        long elapsedRealtime = SystemClock.elapsedRealtime() - AppStartClock.getStartRealtime();
        wrap.setDurationMillis(elapsedRealtime);
        wrap.setTimestamp(this.clock.currentTimeMillis());
        return wrap.build();
    }
}
