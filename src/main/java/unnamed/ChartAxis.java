/*
 * Maps floats on a linear range from start to end onto pixel positions inside a RectF, and carries
 * a segment count plus a label formatter that takes an index and a value. The span is computed
 * once at construction. normalize turns a value into a fraction of that span, and xForValue and
 * yForValue scale that fraction across the rectangle's width or up its height.
 */
package unnamed;

import android.graphics.RectF;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChartAxis {

    /**
     * The only field that can change after construction, and equals and hashCode both read it, so
     * reassigning it changes both results.
     */
    public Function2<? super Integer, ? super Float, String> format;


    public static String formatValue(int index, float value) {
        return String.valueOf(value);
    }
    public ChartAxis(float start, float end, int segment, Function2<? super Integer, ? super Float, String> format) {
        this.start = start;
        this.end = end;
        this.segment = segment;
        this.format = format;
        // Fixed here, so an axis with end below start gets a negative length.
        this.length = this.end - this.start;
    }

    public final int getSegment() {
        return this.segment;
    }

    public final Function2<Integer, Float, String> getFormat() {
        return (Function2<Integer, Float, String>)this.format;
    }

    public final void setFormat(Function2<? super Integer, ? super Float, String> format) {
        this.format = format;
    }

    public final float getLength() {
        return this.length;
    }

    /**
     * Values outside start..end give fractions outside 0..1, since nothing clamps them. With start
     * 10 and end 20, 15 gives 0.5 and 25 gives 1.5. A zero or negative length gives 0, so every
     * value lands on the start edge.
     */
    public final float normalize(float value) {
        if (this.length <= 0.0F) {
            return 0.0F;
        } else {
            return (value - this.start) / this.length;
        }
    }

    /**
     * Fraction 0 maps to pad.left and 1 to pad.right; with left 0 and right 200, fraction 0.5
     * gives 100.
     */
    public final float xForValue(RectF pad, float value) {
        float left = pad.left;
        return left + (pad.right - left) * this.normalize(value);
    }

    /**
     * Measured up from pad.bottom because screen y grows downward, so fraction 1 lands on the top
     * edge.
     */
    public final float yForValue(RectF pad, float value) {
        return pad.bottom - pad.height() * this.normalize(value);
    }

    @Override
    public String toString() {
        return "Axis(start=" + this.start + ", end=" + this.end + ", segment=" + this.segment + ", format=" + this.format + ")";
    }

    @Override
    public int hashCode() {
        int hash = Float.hashCode(this.start);
        hash = hash * 31 + Float.hashCode(this.end);
        hash = hash * 31 + Integer.hashCode(this.segment);
        // Mixes format's own hashCode in, matching equals, which compares formats too.
        return hash * 31 + this.format.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ChartAxis)) {
                return false;
            } else {
                ChartAxis axis = (ChartAxis)other;
                if (Float.compare(this.start, axis.start) != 0) {
                    return false;
                } else if (Float.compare(this.end, axis.end) != 0) {
                    return false;
                } else if (this.segment != axis.segment) {
                    return false;
                } else if (!KotlinStubsKt.objectsEqual(this.format, axis.format)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    public final float start;
    public final float end;
    public final int segment;
    public final float length;

    public ChartAxis(float start, float end, int segment, Function2 format, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask swaps segment for 4 and bit 8 swaps format for formatValue; with mask 12
        // both are replaced whatever was passed.
        this(start, end, (mask & 4) != 0 ? 4 : segment, (mask & 8) != 0 ? ChartAxis::formatValue : format);
    }
}
