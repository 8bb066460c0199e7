/*
 * Holds shared working storage: three array-backed object pools, each created with 256, for rows
 * and solver variables, plus a 32-slot SolverVariable array.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable;

public class RenderState {
    public ObjectPool2<LinearRow> primaryQueue = new ArrayObjectPool<>(256);
    public ObjectPool2<LinearRow> secondaryQueue = new ArrayObjectPool<>(256);
    public ObjectPool2<SolverVariable> pathQueue = new ArrayObjectPool<>(256);
    public SolverVariable[] pool = new SolverVariable[32];
}
