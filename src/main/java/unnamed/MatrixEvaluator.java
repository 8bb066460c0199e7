/*
 * Animator evaluator that blends two 3x3 matrices entry by entry, reusing its scratch arrays and
 * one result Matrix across calls.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix resultMatrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);

        // Linear blend written back into endValues; at fraction 0.5, start 0 and end 2 give 1.
        for (int i = 0; i < 9; i++) {
            endValues[i] = startValues[i] + fraction * (endValues[i] - startValues[i]);
        }

        resultMatrix.setValues(endValues);
        // Every call returns this same Matrix instance, so callers that keep a result must copy it
        // first.
        return resultMatrix;
    }
}
