/*
 * Draws one filled circle inside its bounds, and only while the state's count is above zero.
 * ProgressState holds the color, count, diameter and two position fractions as delegated
 * properties. Its callback is wired at construction to invalidateProgress, so the state can ask
 * this drawable to redraw. By default the count is 0, so nothing is drawn until it is set. The
 * default position fractions 0.8 and 0.2 place the dot toward the right and near the top, since y
 * grows downward.
 */
package unnamed;

import android.graphics.Canvas;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProgressDrawable extends PaintBackedDrawable {
    public static final Companion Companion = new Companion(null);
    /**
     * Computed once when the class loads: 8 density units converted to pixels and rounded by
     * adding 0.5 before truncating. For example, density 2.0 gives 16.5, which becomes 16, and
     * density 2.625 gives 21.5, which becomes 21.
     */
    public static final int DEFAULT_SIZE = (int) ((DisplayProperties.INSTANCE.getCurrent().getDensity() * 8.0f) + 0.5f);
    public final ProgressState state;

    public ProgressDrawable() {
        ProgressState progressState = new ProgressState();
        ProgressDrawable progressDrawable = this;
        // The lambda captures this drawable so that a state callback invalidates exactly this
        // instance.
        progressState.setCallback(() -> invalidateProgress(progressDrawable));
        this.state = progressState;
    }

    public static final int defaultSize() {
        return DEFAULT_SIZE;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getDefaultSize() {
            return ProgressDrawable.defaultSize();
        }

        public Companion() {
        }
    }

    public final ProgressState getState() {
        return this.state;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        canvas.getClass();
        // A count of zero or below draws nothing, which is the state right after construction.
        if (this.state.getCount() <= 0) {
            return;
        }
        int w = getBounds().width();
        int h = getBounds().height();
        // The diameter is capped by the width only, so a height smaller than the size makes (h -
        // size) negative below.
        int size = RangeUtils.minInt(this.state.getSize(), w);
        float half = size / 2.0f;
        // The center is placed within the free space by the fraction. For example, width 100, size
        // 16 and xPct 0.8 give 84 * 0.8 + 8 = 75.2. A fraction of 0 touches the left edge and 1
        // touches the right edge.
        float cx = ((w - size) * this.state.getXPct()) + half;
        float cy = ((h - size) * this.state.getYPct()) + half;
        getPaint().setColor(this.state.getColor());
        canvas.drawCircle(cx, cy, half, getPaint());
    }

    /**
     * Returns Unit so it can serve as the Kotlin function passed to setCallback.
     */
    public static final Unit invalidateProgress(ProgressDrawable progressDrawable) {
        progressDrawable.invalidateSelf();
        return Unit.INSTANCE;
    }

    public static final class ProgressState extends CallbackGuard {
        /**
         * The order of entries (color, count, size, xPct, yPct) must match the indices 0 to 4 that
         * each getter and setter passes to its delegate.
         */
        @SuppressWarnings("unchecked")
        public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(ProgressState.class, "color", "getColor()I", 0), new PropertyReference1Impl(ProgressState.class, "count", "getCount()I", 0), new PropertyReference1Impl(ProgressState.class, "size", "getSize()I", 0), new PropertyReference1Impl(ProgressState.class, "xPct", "getXPct()F", 0), new PropertyReference1Impl(ProgressState.class, "yPct", "getYPct()F", 0)};
        public final CallbackPropertyDelegate colorProp;
        public final CallbackPropertyDelegate countProp;
        public final CallbackPropertyDelegate sizeProp;
        public final CallbackPropertyDelegate xPctProp;
        public final CallbackPropertyDelegate yPctProp;

        public ProgressState() {
            this.colorProp = CallbackGuard.newProperty$default(this, -65536, null, null, 6, null);
            this.countProp = CallbackGuard.newProperty$default(this, 0, null, null, 6, null);
            this.sizeProp = CallbackGuard.newProperty$default(this, ProgressDrawable.Companion.getDefaultSize(), null, null, 6, null);
            this.xPctProp = CallbackGuard.newProperty$default(this, Float.valueOf(0.8f), null, null, 6, null);
            this.yPctProp = CallbackGuard.newProperty$default(this, Float.valueOf(0.2f), null, null, 6, null);
        }

        public final int getCount() {
            return ((Number) this.countProp.getValue(this, PROPERTIES[1])).intValue();
        }

        public final void setCount(int i) {
            this.countProp.setValue(this, PROPERTIES[1], i);
        }

        public final int getColor() {
            return ((Number) this.colorProp.getValue(this, PROPERTIES[0])).intValue();
        }

        public final void setColor(int i) {
            this.colorProp.setValue(this, PROPERTIES[0], i);
        }

        public final int getSize() {
            return ((Number) this.sizeProp.getValue(this, PROPERTIES[2])).intValue();
        }

        public final void setSize(int i) {
            this.sizeProp.setValue(this, PROPERTIES[2], i);
        }

        public final float getXPct() {
            return ((Number) this.xPctProp.getValue(this, PROPERTIES[3])).floatValue();
        }

        public final void setXPct(float f) {
            this.xPctProp.setValue(this, PROPERTIES[3], Float.valueOf(f));
        }

        public final float getYPct() {
            return ((Number) this.yPctProp.getValue(this, PROPERTIES[4])).floatValue();
        }

        public final void setYPct(float f) {
            this.yPctProp.setValue(this, PROPERTIES[4], Float.valueOf(f));
        }
    }
}
