/*
 * Holds one motion state of a view (bounds, timing, easing, optional MotionPath, custom
 * attributes), ordered by progress. interpolate and applyToView take interpolated values keyed by
 * attribute code, where 1 to 4 are left, top, width and height and 5 is path rotation, and overlay
 * them on the stored bounds. When a path is attached, they read left and top as radius and angle
 * around the path point. interpolate reports center and velocity into caller arrays, while
 * applyToView writes the result onto a View, using values and deltas as per-code scratch arrays
 * grown on demand.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class ViewMotionState implements Comparable<ViewMotionState> {
    /**
     * Indexed by the same attribute codes that the switches use.
     */
    public static String[] attributeNames = {"position", "x", "y", "width", "height", "pathRotate"};
    public float left;
    public float top;
    public float width;
    public float height;
    public float time;
    public float progress;
    public Interpolator2 easing;
    public int mode = 0;
    /**
     * NaN marks these as unset.
     */
    public float pathRotation = Float.NaN;
    public float pathProgress = Float.NaN;
    public int easingIndex;
    public int easingStyle;
    public float relativeAngle;
    public MotionPath path;
    public LinkedHashMap<String, ConstraintAttribute> customAttributes;
    public int index;
    /**
     * Scratch slots indexed by attribute code; applyToView reallocates both when a code does not
     * fit.
     */
    public double[] values = new double[18];
    public double[] deltas;

    public ViewMotionState() {
        int i = Ids.NO_ID;
        this.easingIndex = i;
        this.easingStyle = i;
        this.relativeAngle = Float.NaN;
        this.path = null;
        this.customAttributes = new LinkedHashMap<>();
        this.index = 0;
        this.deltas = new double[18];
    }

    @Override
    public int compareTo(ViewMotionState viewMotionState) {
        // Compares progress only, via Float.compare, so NaN sorts after every number and states
        // with equal progress compare as 0.
        return Float.compare(this.progress, viewMotionState.progress);
    }

    public void interpolate(double position, int[] toUse, double[] data, float[] point, double[] slope, float[] velocity) {
        float left = this.left;
        float top = this.top;
        float width = this.width;
        float height = this.height;
        float dLeft = 0.0f;
        float dWidth = 0.0f;
        float dTop = 0.0f;
        float dHeight = 0.0f;
        // toUse[i] tells which attribute data[i] and slope[i] feed; codes other than 1 to 4 are
        // skipped, and data and slope must be at least as long as toUse.
        for (int i = 0; i < toUse.length; i++) {
            float value = (float) data[i];
            float valueSlope = (float) slope[i];
            switch (toUse[i]) {
                case 1:
                    left = value;
                    dLeft = valueSlope;
                    break;
                case 2:
                    top = value;
                    dTop = valueSlope;
                    break;
                case 3:
                    width = value;
                    dWidth = valueSlope;
                    break;
                case 4:
                    height = value;
                    dHeight = valueSlope;
                    break;
            }
        }
        // Without a path, the center's velocity is the edge slope plus half the size slope, e.g.
        // dLeft 2 and dWidth 4 give velocityX 4.
        float velocityX = dWidth / 2.0f + dLeft;
        float velocityY = dHeight / 2.0f + dTop;
        MotionPath motionPath = this.path;
        if (motionPath != null) {
            float[] pos = new float[2];
            float[] vel = new float[2];
            motionPath.getPos(position, pos, vel);
            float pathX = pos[0];
            float pathY = pos[1];
            float pathVx = vel[0];
            float pathVy = vel[1];
            // left and top hold the radius and angle around the path point
            double radius = left;
            double angle = top;
            // Angle 0 places the point radius above the path point, e.g. radius 10 gives left
            // pathX - width/2 and top pathY - 10 - height/2.
            left = (float) (pathX + Math.sin(angle) * radius - width / 2.0f);
            top = (float) (pathY - Math.cos(angle) * radius - height / 2.0f);
            double dRadius = dLeft;
            // The velocities differentiate the polar offset: the radius change along the direction
            // plus the angle change times the radius across it.
            double partialVx = pathVx + Math.sin(angle) * dRadius;
            double cos = Math.cos(angle);
            double dAngle = dTop;
            velocityY = (float) (pathVy - dRadius * Math.cos(angle) + Math.sin(angle) * radius * dAngle);
            velocityX = (float) (partialVx + cos * radius * dAngle);
        }
        // Reports the center, undoing the half-size offset applied above.
        point[0] = left + width / 2.0f + 0.0f;
        point[1] = top + height / 2.0f + 0.0f;
        velocity[0] = velocityX;
        velocity[1] = velocityY;
    }

    public void applyToView(float position, View view, int[] toUse, double[] data, double[] slope, double[] cycle, boolean forceMeasure) {
        float left = this.left;
        float top = this.top;
        float width = this.width;
        float height = this.height;
        // Growth checks only toUse's last code, so toUse must end with its largest code; e.g. a
        // last code of 20 makes both arrays 21 long.
        if (toUse.length != 0 && this.values.length <= toUse[toUse.length - 1]) {
            int size = toUse[toUse.length - 1] + 1;
            this.values = new double[size];
            this.deltas = new double[size];
        }
        // NaN marks every code not supplied in this call.
        Arrays.fill(this.values, Double.NaN);
        for (int i = 0; i < toUse.length; i++) {
            this.values[toUse[i]] = data[i];
            this.deltas[toUse[i]] = slope[i];
        }
        float pathRotate = Float.NaN;
        int i = 0;
        float dLeft = 0.0f;
        float dTop = 0.0f;
        float dWidth = 0.0f;
        float dHeight = 0.0f;
        while (true) {
            double[] values = this.values;
            if (i >= values.length) {
                break;
            }
            // A slot applies when it is supplied or when cycle adds a nonzero offset; e.g.
            // values[3] = 100 and cycle[3] = 5 give width 105. When cycle is given, it must be as
            // long as values.
            if (!Double.isNaN(values[i]) || (cycle != null && cycle[i] != 0.0d)) {
                double value = cycle != null ? cycle[i] : 0.0d;
                if (!Double.isNaN(this.values[i])) {
                    value = this.values[i] + value;
                }
                float current = (float) value;
                float delta = (float) this.deltas[i];
                switch (i) {
                    case 1:
                        dLeft = delta;
                        left = current;
                        break;
                    case 2:
                        dTop = delta;
                        top = current;
                        break;
                    case 3:
                        dWidth = delta;
                        width = current;
                        break;
                    case 4:
                        dHeight = delta;
                        height = current;
                        break;
                    case 5:
                        pathRotate = current;
                        break;
                }
            }
            i++;
        }
        MotionPath motionPath = this.path;
        if (motionPath != null) {
            float[] pos = new float[2];
            float[] vel = new float[2];
            motionPath.getPos(position, pos, vel);
            float pathX = pos[0];
            float pathY = pos[1];
            float pathVx = vel[0];
            float pathVy = vel[1];
            // left and top hold the radius and angle around the path point
            double radius = left;
            double angle = top;
            left = (float) (pathX + Math.sin(angle) * radius - width / 2.0f);
            top = (float) (pathY - Math.cos(angle) * radius - height / 2.0f);
            double dRadius = dLeft;
            double partialVx = pathVx + Math.sin(angle) * dRadius;
            double radiusCos = Math.cos(angle) * radius;
            double dAngle = dTop;
            float velocityX = (float) (partialVx + radiusCos * dAngle);
            float velocityY = (float) (pathVy - dRadius * Math.cos(angle) + Math.sin(angle) * radius * dAngle);
            // The path velocity overwrites the caller's first two slope slots.
            if (slope.length >= 2) {
                slope[0] = velocityX;
                slope[1] = velocityY;
            }
            if (!Float.isNaN(pathRotate)) {
                // Rotation is pathRotate plus the heading of the velocity, e.g. velocity (0, 1)
                // adds 90 degrees.
                view.setRotation((float) (pathRotate + Math.toDegrees(Math.atan2(velocityY, velocityX))));
            }
        } else if (!Float.isNaN(pathRotate)) {
            view.setRotation(pathRotate + ((float) Math.toDegrees(Math.atan2(dTop + (dHeight / 2.0f), dLeft + (dWidth / 2.0f)))) + 0.0f);
        }
        // BoundsView takes the float bounds directly, with no rounding, measure or layout.
        if (view instanceof BoundsView) {
            ((BoundsView) view).setBounds(left, top, width + left, height + top);
            return;
        }
        // Adds 0.5 then truncates; right and bottom come from the rounded origin plus the size,
        // e.g. left 10.4 and width 20.3 give l 10 and r 31.
        float roundedLeft = left + 0.5f;
        int l = (int) roundedLeft;
        float roundedTop = top + 0.5f;
        int t = (int) roundedTop;
        int r = (int) (roundedLeft + width);
        int b = (int) (roundedTop + height);
        int w = r - l;
        int h = b - t;
        // The view is re-measured only when the rounded size changed or a measure is forced.
        if (w != view.getMeasuredWidth() || h != view.getMeasuredHeight() || forceMeasure) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        }
        view.layout(l, t, r, b);
    }
}
