/*
 * Scrolls its view automatically while a finger rests near an edge. onTouch turns the touch
 * position into a velocity for each axis with computeAxisVelocity and stores the pair in the
 * ScrollState. If canScroll reports room to move, it starts a ScrollRunnable, which reposts itself
 * every animation frame and passes the deltas from ScrollState.update to scrollBy. The flags
 * active, running, fired and needsCancel are shared between onTouch and the runnable to order
 * start-up, the one-time cancel event and shutdown. Subclasses supply scrollBy and the two
 * direction checks.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import androidx.core.view.ViewCompat;

public abstract class AutoScrollTouchListener implements View.OnTouchListener {
    /**
     * Default activation delay: if the finger lifts before it passes, stopScroll clears active
     * while running is still true, so the delayed runnable returns without scrolling.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    /**
     * 0 and 1 weight positions inside the edge zone; 1 also gives full weight past the start edge
     * while active; 2 weights only positions beyond the start edge.
     */
    public int edgeType;
    public int activationDelay;
    /**
     * Set by the first startScrolling of a gesture and reset on ACTION_DOWN; once set, later
     * starts skip the activation delay.
     */
    public boolean fired;
    /**
     * True from startScrolling until the runnable's first frame calls start2; stopScroll uses it
     * to tell a pending start from a live scroll.
     */
    public boolean running;
    /**
     * Set on ACTION_DOWN and consumed by the runnable, so the view gets only one synthetic cancel
     * per gesture.
     */
    public boolean needsCancel;
    public boolean active;
    /**
     * Starts false, so onTouch ignores every event until setEnabled(true) is called.
     */
    public boolean enabled;
    /**
     * Starts false, so onTouch never consumes events unless this is set.
     */
    public boolean consumeEvents;
    public Runnable scrollRunnable;
    public final ScrollState scroller = new ScrollState();
    public final Interpolator interpolator = new AccelerateInterpolator();
    /**
     * In each per-axis array, index 0 is x and index 1 is y; the velocity setters store pixels per
     * millisecond by dividing by 1000.
     */
    public float[] edgeInsets = {0.0F, 0.0F};
    public float[] edgeLimits = {Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] velocityScale = {0.0F, 0.0F};
    public float[] minVelocity = {0.0F, 0.0F};
    public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final View view;

    /**
     * Defaults come from dp values scaled by density: at density 2, the maximum is 3150 px/s,
     * stored as 3.15 px/ms, and the minimum is 630 px/s, stored as 0.63.
     */
    public AutoScrollTouchListener(View view) {
        this.view = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float maxVelocityPx = (int) (1575.0F * density + 0.5F);
        setMaxVelocity(maxVelocityPx, maxVelocityPx);
        float minVelocityPx = (int) (density * 315.0F + 0.5F);
        setMinVelocity(minVelocityPx, minVelocityPx);
        setEdgeType(1);
        setEdgeLimits(Float.MAX_VALUE, Float.MAX_VALUE);
        setEdgeInsets(0.2F, 0.2F);
        setVelocityScale(1.0F, 1.0F);
        setActivationDelay(tapTimeout);
        setRampUpDuration(500);
        setMaxDuration(500);
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * The zone is edgeInset times extent, capped at edgeLimit. Example: extent 1000, inset 0.2,
     * position 50 gives a zone of 200, a start weight of 0.75 and an end weight of 0. The
     * difference is -0.75, which becomes -0.5625 after the accelerate curve, so the view scrolls
     * toward the start.
     */
    public final float computeInterpolatedDelta(float edgeInset, float extent, float edgeLimit, float position) {
        float vel = clamp(edgeInset * extent, 0.0F, edgeLimit);
        float startWeight = computeEdgeWeight(position, vel);
        float diff = computeEdgeWeight(extent - position, vel) - startWeight;
        float interpolated;
        if (diff < 0.0F) {
            interpolated = -interpolator.getInterpolation(-diff);
        } else {
            if (!(diff > 0.0F)) {
                return 0.0F;
            }
            interpolated = interpolator.getInterpolation(diff);
        }
        return clamp(interpolated, -1.0F, 1.0F);
    }

    /**
     * The last argument is the view size, so with scale 1/1000 and width 1000 the speed is 1
     * px/ms. A delta of -0.5625 gives a magnitude of 0.5625, which is raised to the 0.63 minimum
     * and returned as -0.63.
     */
    public final float computeAxisVelocity(int axis, float position, float extent, float dt) {
        float delta = computeInterpolatedDelta(edgeInsets[axis], extent, edgeLimits[axis], position);
        if (delta == 0.0F) {
            return 0.0F;
        }
        float scale = velocityScale[axis];
        float minVel = minVelocity[axis];
        float maxVel = maxVelocity[axis];
        float velocity = scale * dt;
        if (delta > 0.0F) {
            return clamp(delta * velocity, minVel, maxVel);
        }
        return -clamp(-delta * velocity, minVel, maxVel);
    }

    /**
     * Before the first frame, clearing active makes the runnable return. After it, the ScrollState
     * decays and the runnable keeps posting until isFinished.
     */
    public final void stopScroll() {
        if (running) {
            active = false;
            return;
        }
        scroller.stop();
    }

    public abstract void scrollBy(int dx, int dy);

    public AutoScrollTouchListener setActivationDelay(int delay) {
        activationDelay = delay;
        return this;
    }

    public AutoScrollTouchListener setEdgeType(int edgeType) {
        this.edgeType = edgeType;
        return this;
    }

    public abstract boolean canScrollHorizontally(int direction);

    public AutoScrollTouchListener setMinVelocity(float x, float y) {
        float[] minVel = minVelocity;
        minVel[0] = x / 1000.0F;
        minVel[1] = y / 1000.0F;
        return this;
    }

    public AutoScrollTouchListener setMaxDuration(int maxDuration) {
        scroller.setMaxDuration(maxDuration);
        return this;
    }

    public abstract boolean canScrollVertically(int direction);

    /**
     * ACTION_DOWN resets the gesture flags and then shares the velocity path with ACTION_MOVE. Up
     * and cancel only stop; other actions change nothing.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        // 0 = down, 1 = up, 2 = move, 3 = cancel
        int actionMasked = event.getActionMasked();
        switchBlock: {
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked == MotionEvent.ACTION_UP) {
                    stopScroll();
                    break switchBlock;
                }
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
                        break switchBlock;
                    }
                    stopScroll();
                    break switchBlock;
                }
            } else {
                needsCancel = true;
                fired = false;
            }
            float velocityX = computeAxisVelocity(0, event.getX(), view.getWidth(), this.view.getWidth());
            float velocityY = computeAxisVelocity(1, event.getY(), view.getHeight(), this.view.getHeight());
            scroller.setScale(velocityX, velocityY);
            // Starts only when no scroll is active and the subclass has room in the direction
            // given by the signs of the new velocities.
            if (!active && canScroll()) {
                startScrolling();
            }
        }
        return consumeEvents && active;
    }

    public AutoScrollTouchListener setRampUpDuration(int rampUpDuration) {
        scroller.setRampUpDuration(rampUpDuration);
        return this;
    }

    public AutoScrollTouchListener setEdgeInsets(float x, float y) {
        float[] insets = edgeInsets;
        insets[0] = x;
        insets[1] = y;
        return this;
    }

    public AutoScrollTouchListener setVelocityScale(float x, float y) {
        float[] scale = velocityScale;
        scale[0] = x / 1000.0F;
        scale[1] = y / 1000.0F;
        return this;
    }

    public AutoScrollTouchListener setEnabled(boolean enabled) {
        if (this.enabled && !enabled) {
            stopScroll();
        }
        this.enabled = enabled;
        return this;
    }

    public boolean canScroll() {
        ScrollState scroller = this.scroller;
        int directionY = scroller.getDirectionY();
        int directionX = scroller.getDirectionX();
        return directionY != 0 && canScrollVertically(directionY) || directionX != 0 && canScrollHorizontally(directionX);
    }

    /**
     * Here extent is the zone size; a zero zone returns 0 rather than dividing by zero. Example
     * for type 2: position -100 with zone 200 gives 0.5, growing with distance outside the view.
     */
    public final float computeEdgeWeight(float position, float extent) {
        if (extent == 0.0F) {
            return 0.0F;
        }
        int type = edgeType;
        if (type != 0 && type != 1) {
            if (type == 2 && position < 0.0F) {
                return position / -extent;
            }
        } else if (position < extent) {
            if (position >= 0.0F) {
                return 1.0F - position / extent;
            }
            if (active && type == 1) {
                return 1.0F;
            }
        }
        return 0.0F;
    }

    public AutoScrollTouchListener setEdgeLimits(float x, float y) {
        float[] limits = edgeLimits;
        limits[0] = x;
        limits[1] = y;
        return this;
    }

    /**
     * The runnable is created once and reused. Only the first start of a gesture waits for
     * activationDelay; otherwise the first frame runs inside this call.
     */
    public final void startScrolling() {
        if (scrollRunnable == null) {
            scrollRunnable = new ScrollRunnable();
        }
        active = true;
        running = true;
        int delay;
        if (!fired && (delay = activationDelay) > 0) {
            ViewCompat.postOnAnimationDelayed(view, scrollRunnable, delay);
        } else {
            scrollRunnable.run();
        }
        fired = true;
    }

    /**
     * Delivers a cancel directly to the view's onTouchEvent so the view ends its own handling of
     * the gesture; the event is recycled afterwards.
     */
    public void sendCancelEvent() {
        long uptimeMillis;
        // action 3 = cancel
        MotionEvent event = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(), uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F,
                0);
        view.onTouchEvent(event);
        event.recycle();
    }

    public AutoScrollTouchListener setMaxVelocity(float x, float y) {
        float[] maxVel = maxVelocity;
        maxVel[0] = x / 1000.0F;
        maxVel[1] = y / 1000.0F;
        return this;
    }

    /**
     * Times one scroll: a ramp-up after start2, then a decay after stop. startTime and stopTime
     * begin as sentinels meaning not started and not stopped.
     */
    public static class ScrollState {
        public float scaleY;
        public float decayFactor;
        public int decayDuration;
        public int rampUpDuration;
        public int maxDuration;
        public float scaleX;
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1L;
        public long lastUpdateTime = 0L;
        public int deltaX = 0;
        public int deltaY = 0;

        /**
         * Becomes true only after stop, once decayDuration has elapsed since stopTime.
         */
        public boolean isFinished() {
            return stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > stopTime + decayDuration;
        }

        /**
         * Dividing by the absolute value gives the sign; a zero scale yields NaN, which casts to
         * 0.
         */
        public int getDirectionX() {
            float scaleX = this.scaleX;
            return (int) (scaleX / Math.abs(scaleX));
        }

        /**
         * Example: stopped 300 ms after start with maxDuration 500 gives a 300 ms decay.
         * decayFactor is computed while stopTime still holds its old value, so it records the
         * current ramp progress.
         */
        public void stop() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            decayDuration = AutoScrollTouchListener.clampInt((int) (now - startTime), 0, maxDuration);
            decayFactor = getInterpolatedProgress(now);
            stopTime = now;
        }

        public void setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
        }

        public void setRampUpDuration(int rampUpDuration) {
            this.rampUpDuration = rampUpDuration;
        }

        /**
         * The ramp runs from 0 to 0.5 over rampUpDuration; 250 of 500 ms gives 0.25. After a stop
         * with factor 0.25, progress jumps to 0.75, but parabolicEase(0.75) equals
         * parabolicEase(0.25), so speed stays continuous and then falls to 0 as progress reaches
         * 1.
         */
        public final float getInterpolatedProgress(long time) {
            long startTime = this.startTime;
            if (time < startTime) {
                return 0.0F;
            }
            long stopTime = this.stopTime;
            if (stopTime >= 0L && time >= stopTime) {
                float decayFactor = this.decayFactor;
                return 1.0F - decayFactor + decayFactor * AutoScrollTouchListener.clamp((float) (time - stopTime) / decayDuration, 0.0F, 1.0F);
            }
            return AutoScrollTouchListener.clamp((float) (time - startTime) / rampUpDuration, 0.0F, 1.0F) * 0.5F;
        }

        public void setScale(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        /**
         * Example: 16 ms elapsed, ease 1, scaleY -0.63 gives -10.08, truncated to -10. It fails if
         * start2 has never set lastUpdateTime.
         */
        public void update() {
            if (lastUpdateTime != 0L) {
                long now = AnimationUtils.currentAnimationTimeMillis();
                float eased = parabolicEase(getInterpolatedProgress(now));
                long elapsed = now - lastUpdateTime;
                lastUpdateTime = now;
                float delta = elapsed * eased;
                deltaX = (int) (scaleX * delta);
                deltaY = (int) (delta * scaleY);
                return;
            }
            ThrowHelper.fail("Cannot compute scroll delta before calling start()");
        }

        public int getDirectionY() {
            float scaleY = this.scaleY;
            return (int) (scaleY / Math.abs(scaleY));
        }

        public int getDeltaX() {
            return deltaX;
        }

        public void start2() {
            long now = startTime = AnimationUtils.currentAnimationTimeMillis();
            stopTime = -1L;
            lastUpdateTime = now;
            decayFactor = 0.5F;
            deltaX = 0;
            deltaY = 0;
        }

        /**
         * Computes 4t(1-t): 0 at t = 0 and t = 1, peaking at 1 when t = 0.5.
         */
        public final float parabolicEase(float t) {
            return -4.0F * t * t + t * 4.0F;
        }

        public int getDeltaY() {
            return deltaY;
        }
    }

    /**
     * Each frame moves by the current deltas and reposts. When the state is finished or no room is
     * left, clearing active ends the loop and lets onTouch start again.
     */
    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            AutoScrollTouchListener owner = AutoScrollTouchListener.this;
            if (!owner.active) {
                return;
            }
            if (owner.running) {
                owner.running = false;
                owner.scroller.start2();
            }
            ScrollState scroller = AutoScrollTouchListener.this.scroller;
            if (!scroller.isFinished() && AutoScrollTouchListener.this.canScroll()) {
                AutoScrollTouchListener listener = AutoScrollTouchListener.this;
                if (listener.needsCancel) {
                    listener.needsCancel = false;
                    listener.sendCancelEvent();
                }
                scroller.update();
                int dx = scroller.getDeltaX();
                int dy = scroller.getDeltaY();
                AutoScrollTouchListener.this.scrollBy(dx, dy);
                ViewCompat.postOnAnimation(AutoScrollTouchListener.this.view, this);
                return;
            }
            AutoScrollTouchListener.this.active = false;
        }
    }
}
