/*
 * Adds a settable axis to a chart renderer. The chart counts as ready only when the base check
 * passes and an axis has been set. requireAxis returns the axis, or calls the
 * lateinit-not-initialized helper naming "axis" while it is still null.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AxisConstraint extends ChartRenderer {

    public ChartAxis axis;

    public boolean isChartReady() {
        return super.isChartReady() && this.axis != null;
    }

    public final ChartAxis requireAxis() {
        ChartAxis axis = this.axis;
        if (axis != null) {
            return axis;
        }
        KotlinStubsKt.throwLateinitNotInitialized("axis");
        return null;
    }

    public final void setAxis(ChartAxis axis) {
        // A null axis is rejected here, so the only way back to an unset axis is never having
        // called this.
        Objects.requireNonNull(axis);
        this.axis = axis;
    }

    public static final AxisConstraint.Builder FACTORY = new AxisConstraint.Builder((DefaultConstructorMarker) null);

    public static final class Builder {

        public Builder() {
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }
    }
}
