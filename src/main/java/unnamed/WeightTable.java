/*
 * Abstract base holding parallel tables of ten index slots, each with a three-float row, plus a
 * label, a vector and state fields.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.Format;

public abstract class WeightTable {

  public int[] indices;
  public int offset;
  public int size;
  public float[][] matrix;
  public float[] vector;
  public String label;
  public float lastValue;
  public boolean dirty;

  public WeightTable() {
    this.offset = 0;
    this.indices = new int[10];
    this.matrix = new float[10][3];
    this.vector = new float[3];
    this.dirty = false;
    this.lastValue = Float.NaN;
  }

  @Override
  public String toString() {
    String result = label;
    Format f = new DecimalFormat("##.##");
    // Appends one bracketed entry for each slot from 0 to size - 1 after the label; with size 0
    // the label comes back unchanged, even null.
    for (int n = 0; n < size; n += 1) {
      result +=
          "[" + indices[n] + " , " + f.format(matrix[n]) + "] ";
    }
    return result;
  }
}
