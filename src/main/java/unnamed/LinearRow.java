package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;

/**
 * A single row of the linear system, read as
 * {@code key = constant + Σ(coefficient * variable)}.
 *
 * <p>Coefficient storage is delegated to a {@link RowStorage}.</p>
 *
 * <p><b>Pivoting</b> swaps which variable is the row's {@code key}
 * by substituting the entering variable into the equation; see
 * {@link #pivotOn(Variable)}, {@link #findEnteringVariable} and
 * {@link #getLeavingCandidate}.</p>
 */
public class LinearRow implements LinearSystem.Row {
    /** Variable defined by this row; null if there is none. */
    public SolverVariable key = null;

    /** Constant term of the row. */
    public float constant = 0.0F;

    public boolean enabled = false;

    /** Scratch list of variables to substitute during {@link #optimize}. */
    public ArrayList<SolverVariable> pendingVariables = new ArrayList<SolverVariable>();

    /** Set when the row defines a constant or has no variables left. */
    public boolean flagged = false;

    /**
     * Null after the no-arg constructor; every method that touches coefficients needs it set
     * first.
     */
    public RowStorage solver;

    /**
     * Holds the coefficients of one row. getVariable(i) and getCoefficient(i) describe the same
     * entry for i from 0 to getSize()-1.
     */
    public interface RowStorage {
        /**
         * Returns the coefficient of the variable at the given index.
         *
         * @param index raw index into the storage
         * @return the coefficient at {@code index}
         */
        float getCoefficient(int index);

        /**
         * Adds another row to this one.
         *
         * @param row row to be added
         * @return the multiplier applied to the added row
         */
        float addRow(LinearRow row, boolean flushUnused);

        /**
         * Remove a given Variable from the row
         *
         * @param variable the variable
         * @return the removed variable value
         */
        float removeVariable(SolverVariable variable, boolean flushUnused);

        /**
         * pivotOn calls this right after dividing the constant by the same amount, so both must
         * scale the row the same way.
         */
        void scaleRow(float amount);

        /**
         * Reset the row
         */
        void clear();

        /**
         * Add the given value to the variable
         *
         * @param v     indicate the variable to search for
         * @param value indicate the value to add
         */
        void addCoefficient(SolverVariable v, float value);

        /**
         * The substitution methods read this before removing the variable, because the removal
         * loses it.
         */
        float getVariableValue(SolverVariable v);

        /**
         * @param v indicate the variable to search for
         * @return true if the variable is included in this row
         */
        boolean containsVariable(SolverVariable v);

        /**
         * @return the number of variables in the row
         */
        int getSize();

        /**
         * @param index indicate the index of the variable to return
         * @return the variable
         */
        SolverVariable getVariable(int index);

        /**
         * @param v         indicate the variable to search for
         * @param value     indicate the value will be set or added
         * @param addToCell if true, the value will be added to any existing value
         */
        void setVariable(SolverVariable v, float value, boolean addToCell);

        /**
         * Invert sign of all variables
         */
        void negate();
    }

    public LinearRow() {
    }

    public LinearRow(RenderState cache) {
        solver = new ArrayRow(this, cache);
    }

    /**
     * Adds {@code row} to this row, folding in its constant with the
     * multiplier reported by the storage.
     */
    public void updateFromRow(LinearSystem system, LinearRow row, boolean removeFromDefinition) {
        // The storage reports the multiplier it applied to the added row's coefficients; the
        // constant must be scaled by the same value so the equation stays consistent.
        float value = solver.addRow(row, removeFromDefinition);

        constant += (row.constant * value);
        // row.key must be non-null when removeFromDefinition is true.
        if (removeFromDefinition) {
            row.key.removeRow(this);
        }
        // A keyed row with no variables left fixes its key to the constant.
        if (LinearSystem.OPTIMIZE_ENABLED && key != null && solver.getSize() == 0) {
            flagged = true;
            system.graphOptimized = true;
        }
    }


    /**
     * Builds a row that places left/right between the anchors mLeft/mRight. Example: ratio 0.25
     * gives bias 0.75 and coefficients left 0.75, mLeft -0.75, mRight -0.25, right 0.25. With
     * lBound 8 and rBound 4 the constant is -6 + 1 = -5.
     */
    public LinearRow makeBoundsRow(
            SolverVariable left, SolverVariable mLeft, int lBound,
            float ratio,
            SolverVariable mRight, SolverVariable right, int rBound) {
        // With one shared anchor the row is left + right - 2*anchor, and the ratio and both bounds
        // are ignored.
        if (mLeft == mRight) {
            // both sides share the same anchor
            solver.addCoefficient(left, 1);
            solver.addCoefficient(right, 1);
            solver.addCoefficient(mLeft, -2);
            return this;
        }
        if (ratio == 0.5f) {
            // centered between the two anchors
            solver.addCoefficient(left, 1);
            solver.addCoefficient(mLeft, -1);
            solver.addCoefficient(mRight, -1);
            solver.addCoefficient(right, 1);
            // The constant is written only when some bound is positive; otherwise it keeps its
            // previous value. Example: lBound 8, rBound 2 gives -6.
            if (lBound > 0 || rBound > 0) {
                constant = -lBound + rBound;
            }
        } else if (ratio <= 0f) {
            // left = mLeft + lBound
            //left - mLeft - lBound = 0 -> left - mLeft = lBound
            solver.addCoefficient(left, -1);
            solver.addCoefficient(mLeft, 1);
            constant = (lBound);
        } else if (ratio >= 1f) {
            // right = mRight - rBound
            //mRight - rBound - right = 0   -> mRight - right = rBound
            solver.addCoefficient(right, -1);
            solver.addCoefficient(mRight, 1);
            constant = (-rBound);
        } else {
            // a dynamic scale between two ends

            float bias = (1 - ratio);
            // left side
            solver.addCoefficient(left, bias * 1);
            solver.addCoefficient(mLeft, bias * -1);

            // right side
            solver.addCoefficient(mRight, ratio * -1);
            solver.addCoefficient(right, ratio * 1);
            if (lBound > 0 || rBound > 0) {
                constant = -lBound * bias + rBound * ratio;
            }
        }
        return this;
    }

    /**
     * One positive and one negative error term let the row deviate in either direction at the
     * given strength.
     */
    public LinearRow addErrorVariables(LinearSystem system, int strength) {
        SolverVariable error1 = system.createVariable(strength, "ep");
        solver.addCoefficient(error1, 1);
        SolverVariable error2 = system.createVariable(strength, "em");
        solver.addCoefficient(error2, -1);
        return this;
    }

    /**
     * Fixes v1 to a value through the key, the constant and the flag; the coefficient storage is
     * not touched.
     */
    public LinearRow setVariableConstant(SolverVariable v1, int valueV1) {
        key = v1;
        v1.literal = valueV1;
        constant = valueV1;
        flagged = true;
        return this;
    }

    public LinearRow addPair(SolverVariable v1, SolverVariable v2, float value) {
        solver.addCoefficient(v1, -1);
        solver.addCoefficient(v2, value);
        return this;
    }

    /**
     * Unlike reset(), this leaves flagged as it was.
     */
    @Override
    public void clear() {
        solver.clear();
        key = null;
        constant = 0;
    }

    public LinearRow addQuadTerms(SolverVariable v1, SolverVariable v2, SolverVariable v3, SolverVariable v4, float value) {
        solver.addCoefficient(v1, -1);
        solver.addCoefficient(v2, 1);

        solver.addCoefficient(v3, value);
        solver.addCoefficient(v4, -value);
        return this;
    }

    /**
     * Substitutes a floating variable: folds {@code variable.weight} times
     * its coefficient into the constant and moves the coefficient to the
     * system's variable at {@code variable.index}.
     */
    public void updateUnrestricted(LinearSystem system, SolverVariable variable, boolean remove) {
        // Only floating variables are substituted. The coefficient is read before removal and then
        // moved to the system variable at variable.index. It is added to that cell when remove is
        // true and set otherwise.
        if (variable == null || !variable.floating) {
            return;
        }
        float coefficient = solver.getVariableValue(variable);
        constant += variable.weight * coefficient;

        solver.removeVariable(variable, remove);
        if (remove) {
            variable.removeRow(this);
        }
        int idx = variable.index;
        solver.setVariable(system.variableList.variables[idx], coefficient, remove);
        if (LinearSystem.OPTIMIZE_ENABLED && solver.getSize() == 0) {
            flagged = true;
            system.graphOptimized = true;
        }
    }

    /**
     * Returns the SLACK or ERROR variable with the most negative coefficient, skipping masked ids
     * and skip. Returns null if none is negative. Example: slack -1, error -3, unrestricted -5
     * picks the error.
     */
    public final SolverVariable getPivotCandidate(boolean []
                                               markedColumns, SolverVariable skip) {
        int count = solver.getSize();
        SolverVariable pivotCandidate = null;
        float pivotStrength = 0;
        for (int i = 0; i < count; i++) {
            float currentCoeff = solver.getCoefficient(i);
            if (currentCoeff < 0) {
                SolverVariable variable = solver.getVariable(i);
                // && binds tighter than ||, so skip is checked even when the mask is null.
                if (markedColumns != null && markedColumns[variable.id] || variable == skip) {
                    continue;
                }
                if (variable.type != SolverVariable.Type.SLACK && variable.type != SolverVariable.Type.ERROR) {
                    continue;
                }
                if (currentCoeff < pivotStrength) {
                    pivotStrength = currentCoeff;
                    pivotCandidate = variable;
                }
            }
        }
        return pivotCandidate;
    }

    public LinearRow addConstantTerm(SolverVariable v, int value) {
        solver.addCoefficient(v, value);
        return this;
    }

    /**
     * Makes {@code entering} the key of this row, putting the current
     * key back into the equation first.
     */
    public void pivotOn(SolverVariable entering) {
        // The old key goes back into the equation with coefficient -1, and definitionId -1 marks
        // it as defined by no row.
        if (key != null) {
            solver.addCoefficient(key, -1);
            key.definitionId = -1;
            key = null;
        }
        // Example: entering coefficient -2 gives 2, so constant 6 becomes 3 and the row is scaled
        // to match.
        float coefficientValue = solver.removeVariable(entering, true) * -1;
        key = entering;
        if (coefficientValue == 1.0f) {
            return;
        }
        constant /= coefficientValue;
        solver.scaleRow(coefficientValue);
    }

    /**
     * Resets the constant. Equal weights or parentDim 0 give unit coefficients on both pairs, and
     * a zero weight on one side keeps only that side's pair. Otherwise ratio = wl/wr; for example
     * 1 and 2 over 100 give 0.01/0.02 = 0.5.
     */
    public LinearRow createRowWithBounds(float weightedSum_left, float parentDim, float weightedSum_right,
                                         SolverVariable left, SolverVariable mLeft,
                                         SolverVariable right, SolverVariable mRight) {
        constant = 0;
        if (parentDim == 0 || weightedSum_left == weightedSum_right) {
            solver.addCoefficient(left, 1);
            solver.addCoefficient(mLeft, -1);
            solver.addCoefficient(mRight, 1);
            solver.addCoefficient(right, -1);
        } else if (weightedSum_left == 0) {
            solver.addCoefficient(left, 1);
            solver.addCoefficient(mLeft, -1);
        } else if (weightedSum_right == 0) {
            solver.addCoefficient(right, 1);
            solver.addCoefficient(mRight, -1);
        } else {
            float left_weight = (weightedSum_left / parentDim);
            float right_weight = (weightedSum_right / parentDim);
            float ratio = left_weight / right_weight;

            solver.addCoefficient(left, 1);
            solver.addCoefficient(mLeft, -1);

            solver.addCoefficient(mRight, ratio);
            solver.addCoefficient(right, -ratio);
        }
        return this;
    }

    /**
     * Also clears flagged, which clear() keeps.
     */
    public void reset() {
        key = null;
        solver.clear();
        constant = 0;
        flagged = false;
    }

    @Override
    public void applyStrength(SolverVariable error) {
        float strength = 1;
        // Each level is 1000 times the one below, from 1 up to 1e12; any other level falls back to
        // 1.
        switch (error.strength) {
            case 1:
                strength = 1f;
                break;
            case 2:
                strength = 1000f;
                break;
            case 3:
                strength = 1_000_000f;
                break;
            case 4:
                strength = 1_000_000_000f;
                break;
            case 5:
                strength = 1_000_000_000_000f;
                break;
        }
        solver.addCoefficient(error, strength);
    }

    @Override
    public SolverVariable getKey() {
        return key;
    }

    /**
     * Pivots on the variable chosen by {@link #findEnteringVariable}, if any.
     *
     * @return {@code true} when there was no variable to pivot on,
     *     {@code false} otherwise.
     */
    public boolean tryPivot(LinearSystem system) {
        // Returns true when no variable could enter. The row is flagged whenever its storage ends
        // up empty, whether or not a pivot happened.
        boolean pivotDone = false;
        SolverVariable entering = findEnteringVariable(system);
        if (entering == null) {
            pivotDone = true;
        } else {
            pivotOn(entering);
        }
        if (solver.getSize() == 0) {
            // There is no variable left.
            flagged = true;
        }
        return pivotDone;
    }

    /**
     * The constant is |gap|, and a negative gap flips all three signs. Example: gap -5 gives
     * constant 5 with left - right + start. A gap of 0 leaves the constant unchanged.
     */
    public LinearRow createRowPositive(SolverVariable left, SolverVariable right, SolverVariable start, int gap) {
        int size = gap;
        boolean swap = false;
        if (size != 0) {
            if (size < 0) {
                size *= -1;
                swap = true;
            }
            constant = (size);
        }
        if (!swap) { // generate row: -left + right - start + constant = 0
            solver.addCoefficient(left, -1);
            solver.addCoefficient(right, 1);
            solver.addCoefficient(start, -1);
        } else { // generate row: left - right + start + constant = 0
            solver.addCoefficient(left, 1);
            solver.addCoefficient(right, -1);
            solver.addCoefficient(start, 1);
        }
        return this;
    }

    public LinearRow createRowMiddle(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, SolverVariable variableD, float value) {
        // (C + D) / 2 == (A + B) / 2 + value
        solver.addCoefficient(variableC, 0.5f);
        solver.addCoefficient(variableD, 0.5f);
        solver.addCoefficient(variableA, -0.5f);
        solver.addCoefficient(variableB, -0.5f);
        constant = (-value);
        return this;
    }

    @Override
    public boolean isEmpty() {
        // True only with no key, a zero constant and no stored variables.
        return key == null && constant == 0 && solver.getSize() == 0;
    }

    @Override
    public SolverVariable pickPivot(LinearSystem system, boolean[] mask) {
        return getPivotCandidate(mask, null);
    }

    /**
     * Example: key x, coefficients a -1 and b 2 give "x = - a + 2.0 b". A coefficient of 1 is
     * omitted, a null key prints "0", and an empty right side prints "0.0".
     */
    public String describe() {
        String s = "";
        s += key == null ? "0" : key;
        s += " = ";
        boolean addedVariable = false;
        if (constant != 0) {
            s += constant;
            addedVariable = true;
        }
        int count = solver.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable v = solver.getVariable(i);
            if (v == null) {
                continue;
            }
            float amount = solver.getCoefficient(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();
            if (!addedVariable) {
                if (amount < 0) {
                    s += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    s += " + ";
                } else {
                    s += " - ";
                    amount *= -1;
                }
            }
            if (amount == 1) {
                s += name;
            } else {
                s += "" + amount + " " + name;
            }
            addedVariable = true;
        }
        if (!addedVariable) {
            s += "0.0";
        }
        return s;
    }

    /**
     * Substitutes a restricted variable: folds {@code variable.literal}
     * times its coefficient into the constant and removes it from the row.
     */
    public void updateFromRestricted(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        // Only restricted variables are folded; the coefficient is read before removal.
        if (variable == null || !variable.restricted) {
            return;
        }
        float amount = solver.getVariableValue(variable);
        constant += variable.literal * amount;
        solver.removeVariable(variable, removeFromDefinition);
        if (removeFromDefinition) {
            variable.removeRow(this);
        }
        if (LinearSystem.OPTIMIZE_ENABLED && solver.getSize() == 0) {
            flagged = true;
            system.graphOptimized = true;
        }
    }

    public void ensurePositiveConstant() {
        // Constant and coefficients flip together; the key is not touched.
        if (constant < 0) {
            constant *= -1;
            solver.negate();
        }
    }

    /**
     * @return true if the row has a key that is unrestricted or the constant is not negative
     */
    public boolean isFeasible() {
        // A row without a key is never feasible.
        return key != null && (key.type == SolverVariable.Type.UNRESTRICTED || !(constant < 0));
    }

    public boolean hasVariable(SolverVariable variable) {
        return solver.containsVariable(variable);
    }

    /**
     * Substitutes every variable that is defined by another row, restricted or floating. It loops
     * because a substitution can bring in new such variables. Candidates are collected first so
     * the storage is not changed while it is being walked.
     */
    public void optimize(LinearSystem system) {
        if (system.rows.length == 0) {
            return;
        }
        boolean done = false;
        while (!done) {
            int count = solver.getSize();
            for (int i = 0; i < count; i++) {
                SolverVariable variable = solver.getVariable(i);
                // definitionId -1 means no row defines the variable.
                if (variable.definitionId != -1 || variable.restricted || variable.floating) {
                    pendingVariables.add(variable);
                }
            }
            int size = pendingVariables.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    SolverVariable v = pendingVariables.get(i);
                    if (v.restricted) {
                        updateFromRestricted(system, v, true);
                    } else if (v.floating) {
                        updateUnrestricted(system, v, true);
                    } else {
                        updateFromRow(system, system.rows[v.definitionId], true);
                    }
                }
                pendingVariables.clear();
            } else {
                done = true;
            }
        }
        if (LinearSystem.OPTIMIZE_ENABLED && key != null && solver.getSize() == 0) {
            flagged = true;
            system.graphOptimized = true;
        }
    }

    /**
     * The constant is |value|. Example: 3 gives constant 3 and -variable, while -3 gives constant
     * 3 and +variable.
     */
    public LinearRow createRowSingle(SolverVariable variable, int value) {
        if (value < 0) {
            constant = (value * -1);
            solver.addCoefficient(variable, 1);
        } else {
            constant = (value);
            solver.addCoefficient(variable, -1);
        }
        return this;
    }

    /**
     * A variable is a simple one if it is used at most once.
     */
    public final boolean isSimpleVariable(SolverVariable v, LinearSystem system) {
        // A usage count of 0 or 1 counts as simple.
        if (v.usageCount <= 1) {
            return true;
        }
        return false;
    }

    /**
     * Find the best variable to go in.
     *
     * @return the entering variable
     */
    public SolverVariable findEnteringVariable(LinearSystem system) {
        // Any unrestricted variable beats every restricted one, whatever its sign. Restricted
        // variables qualify only with a negative coefficient. Within each group the smallest
        // coefficient wins, but a simple variable replaces a non-simple one even when its
        // coefficient is larger. Returns null when nothing qualifies.
        SolverVariable candidateVariable = null;
        SolverVariable simplestCandidateVariable = null;
        int count = solver.getSize();
        float candidateValue = 0;
        boolean simpleCandidate = false;
        boolean simpleValue = false;
        float simplestCandidateValue = 0;
        for (int i = 0; i < count; i++) {
            float value = solver.getCoefficient(i);
            SolverVariable variable = solver.getVariable(i);
            if (variable.type == SolverVariable.Type.UNRESTRICTED) {
                // take the unrestricted variable with the smallest value, preferring simple ones otherwise
                if (candidateVariable == null) {
                    candidateVariable = variable;
                    candidateValue = value;
                    simpleCandidate = isSimpleVariable(variable, system);
                } else if (candidateValue > value) {
                    candidateVariable = variable;
                    candidateValue = value;
                    simpleCandidate = isSimpleVariable(variable, system);
                } else if (!simpleCandidate && isSimpleVariable(variable, system)) {
                    candidateVariable = variable;
                    candidateValue = value;
                    simpleCandidate = true;
                }
            } else if (candidateVariable == null && value < 0) {
                // same choice among restricted variables with a negative coefficient
                if (simplestCandidateVariable == null) {
                    simplestCandidateVariable = variable;
                    simplestCandidateValue = value;
                    simpleValue = isSimpleVariable(variable, system);
                } else if (simplestCandidateValue > value) {
                    simplestCandidateVariable = variable;
                    simplestCandidateValue = value;
                    simpleValue = isSimpleVariable(variable, system);
                } else if (!simpleValue && isSimpleVariable(variable, system)) {
                    simplestCandidateVariable = variable;
                    simplestCandidateValue = value;
                    simpleValue = true;
                }
            }
        }
        // 1) if we have a candidate (unrestricted) variable, return it
        if (candidateVariable != null) {
            return candidateVariable;
        }
        // 2) otherwise return the restricted candidate, if any
        return simplestCandidateVariable;
    }

    /**
     * The constant is |m|, and a negative m flips both signs. Example: -4 gives constant 4 with A
     * - B. An m of 0 leaves the constant unchanged.
     */
    public LinearRow createRowMinus(SolverVariable variableA, SolverVariable variableB, int m) {
        boolean addVariable = false;
        if (m != 0) {
            if (m < 0) {
                m *= -1;
                addVariable = true;
            }
            constant = (m);
        }

        if (!addVariable) {
            solver.addCoefficient(variableA, -1);
            solver.addCoefficient(variableB, 1);
            return this;
        }
        solver.addCoefficient(variableA, 1);
        solver.addCoefficient(variableB, -1);
        return this;
    }

    /**
     * The most negative SLACK or ERROR variable other than the entering one.
     */
    public SolverVariable getLeavingCandidate(SolverVariable entering) {
        return getPivotCandidate(null, entering);
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public void copyFrom(LinearSystem.Row row) {
        // Only coefficients are copied. The key is cleared, the constant is kept, and a row of
        // another type leaves this one unchanged.
        if (row instanceof LinearRow) {
            LinearRow copiedRow = (LinearRow) row;
            key = null;
            solver.clear();
            int size = copiedRow.solver.getSize();
            for (int i = 0; i < size; i++) {
                SolverVariable v = copiedRow.solver.getVariable(i);
                float val = copiedRow.solver.getCoefficient(i);
                solver.setVariable(v, val, true);
            }
        }
    }

    public LinearRow createRowRange(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int value) {
        int size = value;
        boolean negate = false;
        if (size != 0) {
            if (size < 0) {
                size *= -1;
                negate = true;

            }
            // Example: value -7 gives constant 7 with A - B - C.
            constant = (size);
        }

        if (!negate) {
            // v1 = offset + v2 + v3
            solver.addCoefficient(variableA, -1);
            solver.addCoefficient(variableB, 1);
            solver.addCoefficient(variableC, 1);
        } else {
            // v1 = -offset + v2 +v3
            // v1 - v2 - v3 = -offset
            // v1 - v2 - v3 + offset = 0
            solver.addCoefficient(variableA, 1);
            solver.addCoefficient(variableB, -1);
            solver.addCoefficient(variableC, -1);
        }
        return this;
    }
}
