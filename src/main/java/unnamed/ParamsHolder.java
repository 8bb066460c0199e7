/*
 * Holds a set of parameters for one ConstraintWidget. The int fields start at 0, the float fields
 * start at NaN, and extras maps names to any values.
 */
package unnamed;

import java.util.HashMap;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class ParamsHolder {
    public ConstraintWidget source = null;
    public int mode = 0;
    public int count = 0;
    public int index = 0;
    public int level = 0;

    /**
     * A float still at NaN compares unequal to everything, including itself, so any check on it
     * needs Float.isNaN rather than ==.
     */
    public float x = Float.NaN;
    public float y = Float.NaN;
    public float z = Float.NaN;
    public float pitch = Float.NaN;
    public float roll = Float.NaN;
    public float yaw = Float.NaN;
    public float gain = Float.NaN;
    public float offset = Float.NaN;
    public float scale = Float.NaN;
    public float bias = Float.NaN;
    public float minValue = Float.NaN;
    public float maxValue = Float.NaN;

    public int flags = 0;
    public final HashMap<String, Object> extras = new HashMap<>();
    public String label = null;

    public ParamsHolder(ConstraintWidget source) {
        this.source = source;
    }
}
