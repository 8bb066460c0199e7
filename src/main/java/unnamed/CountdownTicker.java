/*
 * Runs a countdown toward a deadline kept in a Timer. start cancels any pending tick, sets the
 * deadline, selects ForwardRefresher and may refresh at once. Each refresh reports the remaining
 * time and the target through onTick and re-posts the tick runnable on the Scheduler after
 * delayMillis. When the time left is no longer positive, it clears the deadline and runs
 * onFinished. The posted token, the deadline and the stopped flag are shared by all these paths.
 * stop drops the callbacks and blocks every later refresh.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CountdownTicker {

    public static final Companion Companion = new Companion(null);
    /**
     * Posted to the scheduler; each run refreshes, and the refresher posts it again.
     */
    public final Runnable tick;
    public final Scheduler<?> scheduler;
    /**
     * Handle from the last postDelayed, kept so that post can be removed before another is made.
     */
    public Object token;
    public long delayMillis;
    public ResultFunction<Unit> onFinished;
    public Function2<? super Long, ? super Long, Unit> onTick;
    public Refresher refresher;
    public Timer counter;
    /**
     * Set only by stop and never cleared here, so start after stop records a deadline but
     * refreshNow does nothing.
     */
    public boolean stopped;

    public CountdownTicker(Scheduler<?> scheduler) {
        super();
        this.tick = () -> runTick(this);
        this.scheduler = scheduler;
        this.delayMillis = 500L;
    }

    public void stop() {
        this.stopped = true;
        this.onFinished = null;
        this.onTick = null;
        this.cancelPending();
    }

    /**
     * Keeps the current refresher if it already has the requested type; only the two inner
     * refresher classes are accepted, others throw IllegalStateException.
     */
    public void setRefresherType(Class<? extends Refresher> type) {
        if (type.isInstance(this.refresher)) return;
        Refresher provider = null;
        if (KotlinStubsKt.objectsEqual(type, ForwardRefresher.class)) provider = new ForwardRefresher();
        else if (KotlinStubsKt.objectsEqual(type, BackwardRefresher.class)) provider = new BackwardRefresher();
        if (provider == null) {
            throw new IllegalStateException(type + " is not supported here");
        }
        this.refresher = provider;
    }

    /**
     * Lazily installs a wall-clock timer on first use, which fixes the clock for the ticker's
     * life.
     */
    public Timer ensureCounter() {
        Timer timer = this.counter;
        if (timer == null) {
            timer = new WallClockTimer();
            this.counter = timer;
        }
        if (timer == null) {
            KotlinStubsKt.throwLateinitNotInitialized("counter");
            return null;
        }
        return timer;
    }

    public ResultFunction<Unit> getOnFinished() {
        return this.onFinished;
    }

    public Function2<Long, Long, Unit> getOnTick() {
        return (Function2<Long, Long, Unit>) this.onTick;
    }

    /**
     * This is a default-argument bridge. When bit 2 of mask is set, immediate becomes true.
     */
    public static void start(CountdownTicker ticker, long delay, boolean immediate, int mask, Object handler) {
        if ((mask & 2) != 0) immediate = true;
        ticker.start(delay, immediate);
    }

    public void start(long delay, boolean immediate) {
        // Removes an earlier post and deadline first, so only one countdown is active.
        this.cancelPending();
        this.ensureCounter().schedule(delay);
        this.setRefresherType(ForwardRefresher.class);
        // Nothing is posted here, so with immediate false the ticks begin only when refreshNow is
        // called elsewhere.
        if (immediate) this.refreshNow();
    }

    public void refreshNow() {
        if (this.stopped) return;
        Refresher l = this.refresher;
        if (l == null) return;
        l.refresh();
    }

    public void cancelPending() {
        this.deliverToken();
        this.ensureCounter().clearTarget();
    }

    public void setOnFinished(ResultFunction<Unit> fn) {
        this.onFinished = fn;
    }

    public void setOnTick(Function2<? super Long, ? super Long, Unit> fn) {
        this.onTick = fn;
    }

    public void setDelay(long delay) {
        this.delayMillis = delay;
    }

    public long getDelay() {
        return this.delayMillis;
    }

    /**
     * Must run before anything calls ensureCounter; once a timer exists it fails instead of
     * replacing it.
     */
    public void initElapsedCounter() {
        if (this.counter == null) {
            this.counter = new ElapsedRealtimeTimer();
            return;
        }
        StateErrors.fail("Check failed.");
    }

    public boolean hasPending() {
        // True while a deadline is set, even one already passed.
        return this.ensureCounter().remaining() != null;
    }

    public void deliverToken() {
        if (this.token != null) {
            Scheduler s = this.scheduler;
            s.removeCallbacks(this.token);
        }
        this.token = null;
    }

    public static void runTick(CountdownTicker ticker) {
        ticker.refreshNow();
    }

    /**
     * Static accessors used by the inner refresher classes.
     */
    public static final Timer getCounter(CountdownTicker ticker) {
        return ticker.ensureCounter();
    }

    public static final Runnable getTick(CountdownTicker ticker) {
        return ticker.tick;
    }

    public static final Scheduler getScheduler(CountdownTicker ticker) {
        return ticker.scheduler;
    }

    public static final void setToken(CountdownTicker ticker, Object token) {
        ticker.token = token;
    }

    public interface Scheduler<Stamp> {
        Stamp postDelayed(long delayMs, Runnable runnable);

        void removeCallbacks(Stamp token);
    }

    /**
     * target is an absolute deadline on the subclass's clock; null means no countdown.
     */
    public abstract static class Timer {
        public Long target;

        public abstract void schedule(long delay);

        public abstract Long remaining();

        public final void setTarget(Long l) {
            this.target = l;
        }

        public final Long getTarget() {
            return this.target;
        }

        public final void clearTarget() {
            this.target = null;
        }

    }

    public interface Refresher {
        void refresh();
    }

    public static final class WallClockTimer extends Timer {

        public WallClockTimer() {
            super();
        }

        public void schedule(long offsetMs) {
            this.setTarget(System.currentTimeMillis() + offsetMs);
        }

        /**
         * Deadline minus now: positive before the deadline, zero or negative after it, null with
         * no deadline.
         */
        public Long remaining() {
            Long l = this.getTarget();
            Long polled = null;
            if (l != null) {
                long deadline = l;
                long tn = System.currentTimeMillis();
                polled = (deadline - tn);
            }
            return polled;
        }
    }

    public static final class ElapsedRealtimeTimer extends Timer {

        public ElapsedRealtimeTimer() {
            super();
        }

        public void schedule(long offsetMs) {
            this.setTarget(SystemClock.elapsedRealtime() + offsetMs);
        }

        /**
         * Same rule on the boot-relative clock, so wall-clock changes do not shift the countdown.
         */
        public Long remaining() {
            Long l = this.getTarget();
            Long nl = null;
            if (l != null) {
                long deadline = l;
                long tn = SystemClock.elapsedRealtime();
                nl = (deadline - tn);
            }
            return nl;
        }
    }

    public static final class ViewScheduler implements CountdownTicker.Scheduler<Runnable> {

        public final View view;

        public ViewScheduler(View view) {
            super();
            this.view = view;
        }

        /**
         * Returns the runnable itself as the token, which removeCallbacks needs to find the post;
         * a non-positive delay posts at once.
         */
        public Runnable postDelayed(long delayMs, Runnable runnable) {
            if (delayMs <= 0) {
                view.post(runnable);
            } else {
                view.postDelayed(runnable, delayMs);
            }
            return runnable;
        }

        public void removeCallbacks(Runnable token) {
            view.removeCallbacks(token);
        }
    }

    public final class ForwardRefresher implements CountdownTicker.Refresher {

        /**
         * With target 1200 ms ahead and delay 500, it reports 1200, then about 700 and 200, then
         * on the next tick remaining is at most 0, so it cancels and finishes.
         */
        public void refresh() {
            Long target = CountdownTicker.this.ensureCounter().getTarget();
            if (target == null) return;
            long target2 = target;
            Long elapsed = CountdownTicker.this.ensureCounter().remaining();
            if (elapsed == null) return;
            long elapsed2 = elapsed;
            if (elapsed2 > 0) {
                Function2<Long, Long, Unit> fn = CountdownTicker.this.getOnTick();
                if (fn != null) fn.invoke(elapsed, target2);
                // Removes the previous post so at most one tick is queued.
                CountdownTicker.this.deliverToken();
                CountdownTicker ticker = CountdownTicker.this;
                ticker.token = CountdownTicker.getScheduler(ticker).postDelayed(CountdownTicker.this.getDelay(), CountdownTicker.getTick(CountdownTicker.this));
            } else {
                // Clears the deadline first, so later refreshes stop at the null-target check
                // before onFinished runs.
                CountdownTicker.this.cancelPending();
                ResultFunction<Unit> fn = CountdownTicker.this.getOnFinished();
                if (fn != null) fn.invoke();
            }
        }
    }

    public final class BackwardRefresher implements CountdownTicker.Refresher {

        /**
         * Never finishes by itself: it keeps posting ticks until stop or cancelPending, counting
         * up past the deadline.
         */
        public void refresh() {
            Long target = CountdownTicker.this.ensureCounter().getTarget();
            if (target == null) return;
            long target2 = target;
            Long passed = CountdownTicker.this.ensureCounter().remaining();
            if (passed == null) return;
            long passed2 = passed;
            Function2<Long, Long, Unit> fn = CountdownTicker.this.getOnTick();
            // Negating the remaining time gives the time since the deadline: negative before it,
            // positive after.
            if (fn != null) fn.invoke(-passed2, target2);
            CountdownTicker.this.deliverToken();
            CountdownTicker ticker = CountdownTicker.this;
            ticker.token = CountdownTicker.getScheduler(ticker).postDelayed(CountdownTicker.this.getDelay(), CountdownTicker.getTick(CountdownTicker.this));
        }
    }

    public static final class Companion {

        /**
         * Kotlin synthetic constructor; the marker is unused.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
            super();
        }

    }
}
