/*
 * Holds up to ten indexed rows of three floats, and toString prints the first count rows after
 * description.
 */
package unnamed;

import java.text.DecimalFormat;

public abstract class RecordBuffer {

	
    public int[] indices = new int[10];
    public float[][] values = new float[10][3];
    public float[] weights = new float[3];
    public int offset = 0;
    public int count;
    public boolean enabled = false;
    public float threshold = Float.NaN;
    public String description;

    public String toString() {
        String result = description;
        String lBr = "[";
        String rBr = "]";
        DecimalFormat format = new DecimalFormat("##.##");
        // count must not exceed 10, the arrays' length. Each row prints as "[index , v0, v1, v2]"
        // with at most two decimals, for example "[4 , 1.5, 0, 2.25]".
        for (int i = 0; i < count; i++) {
            result += (lBr + indices[i] + " , ");
            for (int j = 0; j < values[i].length; j++) {
                result += (j > 0 ? ", " : "") + format.format(values[i][j]);
            }
            result += (rBr + " ");
        }
        return result;
    }
}
