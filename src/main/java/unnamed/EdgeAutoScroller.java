/*
 * Scrolls a target view by itself while a touch sits near or past its edges. onTouch turns each
 * down or move position into per-axis speeds and starts the loop when the target can scroll that
 * way; up or cancel starts a ramp-down. ScrollRunnable reposts itself each animation frame, takes
 * the pixel delta from Scroller and passes it to the subclass's scrollBy, until Scroller finishes
 * or no axis can scroll. The flags animating, pendingReset, pendingCancel and delayPosted are
 * shared by the touch path and the runnable.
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

public abstract class EdgeAutoScroller implements View.OnTouchListener {

    /**
     * Default delay before a gesture's first frame; a tap that ends sooner never scrolls, because
     * stopScrolling clears animating before the posted runnable runs.
     */
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    public static int clamp(int value, int min, int max) {
        return value > max ? max : value < min ? min : value;
    }

    public boolean animating;
    public Runnable animationRunnable;
    public boolean consumeWhileActive;
    public int delay;
    public int edge;
    public boolean enabled;
    public boolean pendingCancel;
    public boolean pendingReset;
    /**
     * Per-axis arrays: index 0 is x and 1 is y, as in computeAxisValue's axis argument.
     */
    public float[] maximumEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] maxOutput = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] minOutput = new float[]{0.0f, 0.0f};
    public float[] minimumEdges = new float[]{0.0f, 0.0f};
    public final Scroller scroller = new Scroller();
    public final Interpolator interpolator = new AccelerateInterpolator();
    public boolean delayPosted;
    public float[] velocity = new float[]{0.0f, 0.0f};
    public final View target;

    public EdgeAutoScroller(final View targetView) {
        target = targetView;
        // Speeds scale with density and are rounded: at density 2, 1575 gives 3150 px and 315
        // gives 630 px, stored per millisecond as 3.15 and 0.63.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        final float maxValue = (int) (1575 * density + 0.5f);
        setMaxOutput(maxValue, maxValue);
        final float minValue = (int) (density * 315 + 0.5f);
        setMaxVelocity(minValue, minValue);
        setEdge(1);
        setMaximumEdges(Float.MAX_VALUE, Float.MAX_VALUE);
        setMinimumEdges(0.2f, 0.2f);
        setVelocity(1.0f, 1.0f);
        setDelay(TAP_TIMEOUT);
        setRampUpDuration(500);
        setDuration(500);
    }

    /**
     * Axis speed from the touch coordinate n2, touched view size n3 and target size n4: the
     * strength from computeDelta times velocity times target size, its magnitude clamped to
     * [minOutput, maxOutput] with the sign kept. At density 2 with a 500 px target, strength 0.25
     * gives 0.125, raised to 0.63; strength -0.64 gives -0.63.
     */
    public final float computeAxisValue(int n, float n2, final float n3, final float n4) {
        final float computeDelta = computeDelta(this.minimumEdges[n], n3, this.maximumEdges[n], n2);
        // Needed because the minimum clamp below would turn a zero strength into a nonzero speed.
        if (computeDelta == 0.0f) {
            return 0.0f;
        }
        final float n5 = this.velocity[n];
        final float n6 = this.minOutput[n];
        final float n7 = this.maxOutput[n];
        n2 = n5 * n4;
        if (computeDelta > 0.0f) {
            n = 1;
        }
        else {
            n = -1;
        }
        if (n > 0) {
            n2 = EdgeAutoScroller.clamp(computeDelta * n2, n6, n7);
        }
        else {
            n2 = -EdgeAutoScroller.clamp(-computeDelta * n2, n6, n7);
        }
        return n2;
    }

    /**
     * Signed edge strength in [-1, 1]; n is the edge fraction, n2 the view size, n3 the zone cap
     * and n4 the coordinate. The zone is n × n2 capped at n3, and the near-edge factor is
     * subtracted from the far-edge one. Size 500, zone 100: x = 450 gives 0.5, squared by the
     * default accelerate interpolator to 0.25; x = 20 gives -0.8, hence -0.64.
     */
    public final float computeDelta(final float n, final float n2, final float n3, final float n4) {
        final float clamp = EdgeAutoScroller.clamp(n * n2, 0.0f, n3);
        final float computeRelativeFactor = this.computeRelativeFactor(n4, clamp);
        final float n5 = this.computeRelativeFactor(n2 - n4, clamp) - computeRelativeFactor;
        float clamp2;
        if (n5 < 0.0f) {
            clamp2 = -this.interpolator.getInterpolation(-n5);
        }
        else {
            if (!(n5 > 0.0f)) {
                return 0.0f;
            }
            clamp2 = this.interpolator.getInterpolation(n5);
        }
        return EdgeAutoScroller.clamp(clamp2, -1.0f, 1.0f);
    }

    /**
     * Depth of distance n into a zone of size n2. Modes 0 and 1 give 1 - n/n2 inside the zone, 1
     * at the edge; mode 1 also gives 1 past the edge (negative n), but only while animating. Mode
     * 2 counts only past the edge: n = -50 with zone 100 gives 0.5. A zero zone gives 0.
     */
    public final float computeRelativeFactor(final float n, final float n2) {
        if (n2 == 0.0f) {
            return 0.0f;
        }
        final int edge = this.edge;
        if (edge == 0 || edge == 1) {
            if (n < n2) {
                if (n >= 0.0f) {
                    return 1.0f - n / n2;
                }
                if (this.animating && edge == 1) {
                    return 1.0f;
                }
            }
        }
        else if (edge == 2 && n < 0.0f) {
            return n / -n2;
        }
        return 0.0f;
    }

    /**
     * pendingReset makes the runnable's first run restart Scroller. A gesture's first start is
     * posted after delay; a later start in the same gesture, or a zero delay, runs a frame at
     * once.
     */
    public final void startAnimation() {
        if (this.animationRunnable == null) {
            this.animationRunnable = new ScrollRunnable();
        }
        this.animating = true;
        this.pendingReset = true;
        if (!this.delayPosted) {
            final int delay = this.delay;
            if (delay > 0) {
                ViewCompat.postOnAnimationDelayed(this.target, this.animationRunnable, delay);
                this.delayPosted = true;
                return;
            }
        }
        this.animationRunnable.run();
        this.delayPosted = true;
    }

    /**
     * Before the runnable has restarted Scroller the loop is just dropped; otherwise Scroller
     * ramps down and the runnable stops once it finishes.
     */
    public final void stopScrolling() {
        if (this.pendingReset) {
            this.animating = false;
            return;
        }
        this.scroller.updateTimes();
    }

    public abstract void scrollBy(final int deltaX, final int deltaY);

    public abstract boolean canScrollX(final int direction);

    public abstract boolean canScrollY(final int direction);

    public void cancelTouch() {
        final long uptimeMillis = SystemClock.uptimeMillis();
        // ACTION_CANCEL is sent so the target drops the gesture it was tracking. The
        // event is recycled after use.
        final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
        target.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }

    public EdgeAutoScroller setDelay(final int delay) {
        this.delay = delay;
        return this;
    }

    public EdgeAutoScroller setDuration(final int duration) {
        this.scroller.setDuration(duration);
        return this;
    }

    public EdgeAutoScroller setEdge(final int edge) {
        this.edge = edge;
        return this;
    }

    /**
     * Needed because a disabled onTouch returns at once, so a later up or cancel would not reach
     * stopScrolling.
     */
    public EdgeAutoScroller setEnabled(final boolean b) {
        if (this.enabled && !b) {
            this.stopScrolling();
        }
        this.enabled = b;
        return this;
    }

    /**
     * Stored divided by 1000 because computeScrollDelta multiplies by elapsed milliseconds;
     * setMaxVelocity and setVelocity do the same.
     */
    public EdgeAutoScroller setMaxOutput(final float n, final float n2) {
        final float[] maxOutput = this.maxOutput;
        maxOutput[0] = n / 1000.0f;
        maxOutput[1] = n2 / 1000.0f;
        return this;
    }

    public EdgeAutoScroller setMaxVelocity(final float n, final float n2) {
        final float[] minOutput = this.minOutput;
        minOutput[0] = n / 1000.0f;
        minOutput[1] = n2 / 1000.0f;
        return this;
    }

    public EdgeAutoScroller setMaximumEdges(final float n, final float n2) {
        final float[] maximumEdges = this.maximumEdges;
        maximumEdges[0] = n;
        maximumEdges[1] = n2;
        return this;
    }

    public EdgeAutoScroller setMinimumEdges(final float n, final float n2) {
        final float[] minimumEdges = this.minimumEdges;
        minimumEdges[0] = n;
        minimumEdges[1] = n2;
        return this;
    }

    public EdgeAutoScroller setRampUpDuration(final int rampUpDuration) {
        this.scroller.setRampUpDuration(rampUpDuration);
        return this;
    }

    public EdgeAutoScroller setVelocity(final float n, final float n2) {
        final float[] velocity = this.velocity;
        velocity[0] = n / 1000.0f;
        velocity[1] = n2 / 1000.0f;
        return this;
    }

    /**
     * Direction is the sign of each axis velocity; a zero velocity gives 0/0 = NaN, which casts to
     * 0 and skips that axis.
     */
    public boolean shouldAnimate() {
        final Scroller scroller = this.scroller;
        final int yDirection = scroller.getYDirection();
        final int xDirection = scroller.getXDirection();
        return (yDirection != 0 && this.canScrollY(yDirection)) || (xDirection != 0 && this.canScrollX(xDirection));
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // pendingCancel makes the first scroll frame cancel the target's touch; clearing
                // delayPosted makes this gesture's first start wait for delay.
                this.pendingCancel = true;
                this.delayPosted = false;
            }
            // a down event also updates the scroll velocity like a move
            case MotionEvent.ACTION_MOVE: {
                final float computeAxisValue = this.computeAxisValue(0, motionEvent.getX(), view.getWidth(), this.target.getWidth());
                final float computeAxisValue2 = this.computeAxisValue(1, motionEvent.getY(), view.getHeight(), this.target.getHeight());
                this.scroller.setVelocity(computeAxisValue, computeAxisValue2);
                // A touch at an edge the target cannot move toward starts nothing.
                if (!this.animating && this.shouldAnimate()) {
                    this.startAnimation();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                this.stopScrolling();
                break;
            }
        }
        // Consumed only while scrolling and only if consumeWhileActive is set.
        return this.consumeWhileActive && this.animating;
    }

    public static class Scroller
    {
        public long endTime;
        public int currX;
        public int currY;
        public long lastUpdateTime;
        public int duration;
        public int rampUpDuration;
        public float rampFactor;
        public long startTime;
        public float yVelocity;
        public float xVelocity;
        public int currentDuration;

        public Scroller() {
            startTime = Long.MIN_VALUE;
            endTime = -1L;
            lastUpdateTime = 0L;
            currX = 0;
            currY = 0;
        }

        /**
         * Progress rises from 0 to 0.5 over rampUpDuration. After updateTimes it runs from 1 -
         * rampFactor to 1 over currentDuration: stopped after 200 ms of a 500 ms ramp-up,
         * rampFactor is 0.2 and progress goes from 0.8 to 1.
         */
        public final float computeProgress(final long n) {
            final long startTime = this.startTime;
            if (n < startTime) {
                return 0.0f;
            }
            final long endTime = this.endTime;
            if (endTime >= 0L && n >= endTime) {
                return 1.0f - this.rampFactor + this.rampFactor * EdgeAutoScroller.clamp((float)(n - endTime) / this.currentDuration, 0.0f, 1.0f);
            }
            return EdgeAutoScroller.clamp((float)(n - startTime) / this.rampUpDuration, 0.0f, 1.0f) * 0.5f;
        }

        /**
         * 4p(1 - p) is 0 at p = 0, 1 at p = 0.5 and 0 at p = 1, so speed builds to full during
         * ramp-up and fades out during ramp-down.
         */
        public final float interpolate(final float n) {
            return -4.0f * n * n + n * 4.0f;
        }

        public int getCurrX() {
            return this.currX;
        }

        public int getCurrY() {
            return this.currY;
        }

        /**
         * While scrolling endTime is -1, so this only turns true after a ramp-down has run out.
         */
        public boolean isFinished() {
            return this.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > this.endTime + this.currentDuration;
        }

        /**
         * Per-frame delta, not a running total: speed × multiplier × ms since the previous call,
         * truncated toward zero; speed 0.63, multiplier 1 and 16 ms give 10 px. Requires
         * startScroll first.
         */
        public void computeScrollDelta() {
            if (this.lastUpdateTime != 0L) {
                final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                final float interpolate = this.interpolate(this.computeProgress(currentAnimationTimeMillis));
                final long n = currentAnimationTimeMillis - this.lastUpdateTime;
                this.lastUpdateTime = currentAnimationTimeMillis;
                final float n2 = interpolate * n;
                this.currX = (int)(this.xVelocity * n2);
                this.currY = (int)(n2 * this.yVelocity);
                return;
            }
            Logger2.getInstance().warning("EdgeAutoScroller", "Cannot compute scroll delta before calling start()");
        }

        public void setDuration(final int duration) {
            this.duration = duration;
        }

        public void setRampUpDuration(final int rampUpDuration) {
            this.rampUpDuration = rampUpDuration;
        }

        public void setVelocity(final float xVelocity, final float yVelocity) {
            this.xVelocity = xVelocity;
            this.yVelocity = yVelocity;
        }

        public void startScroll() {
            final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            this.startTime = currentAnimationTimeMillis;
            this.endTime = -1L;
            this.lastUpdateTime = currentAnimationTimeMillis;
            this.rampFactor = 0.5f;
            this.currX = 0;
            this.currY = 0;
        }

        public int getXDirection() {
            return (int)(this.xVelocity / Math.abs(this.xVelocity));
        }

        public int getYDirection() {
            return (int)(this.yVelocity / Math.abs(this.yVelocity));
        }

        /**
         * The ramp-down lasts as long as scrolling has run, capped at duration, and starts from
         * the progress reached now.
         */
        public void updateTimes() {
            final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            this.currentDuration = EdgeAutoScroller.clamp((int)(currentAnimationTimeMillis - this.startTime), 0, this.duration);
            this.rampFactor = this.computeProgress(currentAnimationTimeMillis);
            this.endTime = currentAnimationTimeMillis;
        }
    }

    /**
     * Returning without reposting ends the loop.
     */
    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!EdgeAutoScroller.this.animating) {
                return;
            }
            // Restarting here rather than in startAnimation makes timing begin when scrolling
            // really does, after the delay.
            if (EdgeAutoScroller.this.pendingReset) {
                EdgeAutoScroller.this.pendingReset = false;
                EdgeAutoScroller.this.scroller.startScroll();
            }
            final Scroller scroller = EdgeAutoScroller.this.scroller;
            if (scroller.isFinished() || !EdgeAutoScroller.this.shouldAnimate()) {
                EdgeAutoScroller.this.animating = false;
                return;
            }
            if (EdgeAutoScroller.this.pendingCancel) {
                EdgeAutoScroller.this.pendingCancel = false;
                EdgeAutoScroller.this.cancelTouch();
            }
            scroller.computeScrollDelta();
            final int currX = scroller.getCurrX();
            final int currY = scroller.getCurrY();
            EdgeAutoScroller.this.scrollBy(currX, currY);
            ViewCompat.postOnAnimation(EdgeAutoScroller.this.target, this);
        }
    }
}
