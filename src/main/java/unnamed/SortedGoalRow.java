/*
 * Implements a goal row for a linear-system solver. It keeps its variables in rows ordered by id
 * and stores each variable's coefficient as a vector of nine strength levels in goalStrengths.
 * RowVariables is one reusable cursor: setRow must point it at a variable before any of its
 * per-variable methods run. updateFromRow substitutes a pivot row into the goal, and addVariable
 * adds a unit coefficient at the variable's own level. getPivotCandidate picks a negative vector,
 * comparing levels from 8 downwards. The inGoal flag on each variable tracks membership in rows.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;

public class SortedGoalRow extends ArrayRow {
    /**
     * Initial length for rows and scratchRows; insertSorted grows both when rows is full.
     */
    public int capacity = 128;
    public SolverVariable[] rows = new SolverVariable[this.capacity];
    public SolverVariable[] scratchRows = new SolverVariable[this.capacity];
    public int size = 0;
    /**
     * One shared cursor for the whole row, so calls must not interleave with a different setRow
     * target.
     */
    public RowVariables variables = new RowVariables(this);
    public Cache cache;

    public SortedGoalRow(Cache cache) {
        super(cache);
        this.cache = cache;
    }

    public class RowVariables {
        public SolverVariable row;
        public SortedGoalRow owner;

        public RowVariables(SortedGoalRow owner) {
            this.owner = owner;
        }

        public void clearValues() {
            Arrays.fill(this.row.goalStrengths, 0.0f);
        }

        /**
         * The sign of the highest non-zero level decides. For example, 0 at level 8 and -2 at
         * level 7 is negative, while an all-zero vector is not negative.
         */
        public final boolean isNegative() {
            for (int i = 8; i >= 0; i--) {
                float v = this.row.goalStrengths[i];
                if (v > 0.0f) {
                    return false;
                }
                if (v < 0.0f) {
                    return true;
                }
            }
            return false;
        }

        // compares from the highest strength downwards; the first differing entry decides
        public final boolean isBetterCandidate(SolverVariable pivot) {
            // True only when the first differing level, counted from 8, is smaller in this row
            // than in pivot; equal vectors give false. For example, equal level 8 and -1 against 2
            // at level 7 gives true.
            int i = 8;
            while (i >= 0) {
                float pivotValue = pivot.goalStrengths[i];
                float candidateValue = this.row.goalStrengths[i];
                if (candidateValue == pivotValue) {
                    i--;
                    continue;
                }
                if (candidateValue < pivotValue) {
                    return true;
                }
                break;
            }
            return false;
        }

        /**
         * If the variable is already in the goal, pivot's vector scaled by scale is added to it;
         * levels under 1e-4 in size become 0, and an all-zero result removes the variable. That
         * branch returns false so the caller does not insert it again. For example, 0.5 + (-1 *
         * 0.5) = 0 empties that level.
         */
        public boolean addScaledRow(SolverVariable row, float scale) {
            if (this.row.inGoal) {
                boolean isZero = true;
                for (int i = 0; i < 9; i++) {
                    this.row.goalStrengths[i] += row.goalStrengths[i] * scale;
                    if (Math.abs(this.row.goalStrengths[i]) < 1.0E-4f) {
                        this.row.goalStrengths[i] = 0.0f;
                    } else {
                        isZero = false;
                    }
                }
                if (isZero) {
                    SortedGoalRow.removeRowFrom(SortedGoalRow.this, this.row);
                }
                return false;
            }
            // For a variable not yet in the goal, its vector is overwritten with the scaled copy
            // and true tells the caller to insert it.
            for (int i = 0; i < 9; i++) {
                if (row.goalStrengths[i] != 0.0f) {
                    float amount = row.goalStrengths[i] * scale;
                    if (Math.abs(amount) < 1.0E-4f) {
                        amount = 0.0f;
                    }
                    this.row.goalStrengths[i] = amount;
                } else {
                    this.row.goalStrengths[i] = 0.0f;
                }
            }
            return true;
        }

        public void setRow(SolverVariable row) {
            this.row = row;
        }

        @Override
        public String toString() {
            String result = "[ ";
            if (this.row != null) {
                for (int i = 0; i < 9; i++) {
                    result = result + this.row.goalStrengths[i] + " ";
                }
            }
            return result + "] " + this.row;
        }
    }

    /**
     * Static bridge the inner class calls to remove a variable from its outer row.
     */
    public static void removeRowFrom(SortedGoalRow goalRow, SolverVariable row) {
        goalRow.removeRow(row);
    }

    @Override
    public void updateFromRow(LinearSystem system, ArrayRow row, boolean removeFromBasicRow) {
        // The pivot row's basic variable; without one there is nothing to substitute.
        SolverVariable pivotEntry = row.variable;
        if (pivotEntry == null) {
            return;
        }
        ArrayRow.Entries entries = row.entries;
        int currentSize = entries.getCurrentSize();
        // Each variable in the pivot row receives the pivot's vector scaled by that variable's
        // coefficient, and the goal constant grows by the row constant times the same coefficient.
        for (int i = 0; i < currentSize; i++) {
            SolverVariable v = entries.getVariable(i);
            float amount = entries.getVariableValue(i);
            this.variables.setRow(v);
            if (this.variables.addScaledRow(pivotEntry, amount)) {
                insertSorted(v);
            }
            this.constantValue += row.constantValue * amount;
        }
        // The pivot has been replaced by the row's other variables, so it leaves the goal.
        removeRow(pivotEntry);
    }

    @Override
    public void clear() {
        // Only the count and constant are reset; old array slots are overwritten by later inserts.
        this.size = 0;
        this.constantValue = 0.0f;
    }

    @Override
    public void addVariable(SolverVariable variable) {
        this.variables.setRow(variable);
        this.variables.clearValues();
        // Every other level was zeroed just above, so the vector is exactly 1 at the variable's
        // own strength level.
        variable.goalStrengths[variable.strengthIndex] = 1.0f;
        insertSorted(variable);
    }

    public final void insertSorted(SolverVariable variable) {
        // Doubling: at 128 rows becomes 256, and scratchRows, copied from the new rows, becomes
        // 512.
        if (this.size + 1 > this.rows.length) {
            this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
            this.scratchRows = Arrays.copyOf(this.rows, this.rows.length * 2);
        }
        SolverVariable[] currentRows = this.rows;
        int oldSize = this.size;
        currentRows[oldSize] = variable;
        this.size = oldSize + 1;
        // Rows stay sorted by id, so a sort is needed only when the new id is below the last one.
        // For example, ids [2, 5] plus 3 are sorted through scratchRows into [2, 3, 5].
        if (this.size > 1 && currentRows[oldSize - 1].id > variable.id) {
            for (int i = 0; i < this.size; i++) {
                this.scratchRows[i] = this.rows[i];
            }
            Arrays.sort(this.scratchRows, 0, this.size, new Comparator<SolverVariable>() {
                @Override
                public int compare(SolverVariable o1, SolverVariable o2) {
                    return o1.id - o2.id;
                }
            });
            for (int i = 0; i < this.size; i++) {
                this.rows[i] = this.scratchRows[i];
            }
        }
        // addScaledRow reads this flag to choose between accumulating and inserting.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid) {
        // The first candidate not in avoid is taken only if its vector is negative, and each later
        // one must beat the current best. Null means every variable was avoided or none qualified.
        // avoid is indexed by variable id, so it must cover every id present.
        int best = -1;
        for (int i = 0; i < this.size; i++) {
            SolverVariable pivotEntry = this.rows[i];
            if (!avoid[pivotEntry.id]) {
                this.variables.setRow(pivotEntry);
                if (best == -1 ? this.variables.isNegative() : this.variables.isBetterCandidate(this.rows[best])) {
                    best = i;
                }
            }
        }
        if (best == -1) {
            return null;
        }
        return this.rows[best];
    }

    /**
     * Shifts later entries left to keep the id order; a variable not present leaves the row and
     * its inGoal flag unchanged.
     */
    public final void removeRow(SolverVariable variable) {
        for (int i = 0; i < this.size; i++) {
            if (this.rows[i] == variable) {
                int j = i;
                while (true) {
                    int currentSize = this.size;
                    if (j < currentSize - 1) {
                        this.rows[j] = this.rows[j + 1];
                        j++;
                    } else {
                        this.size = currentSize - 1;
                        variable.inGoal = false;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        String result = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            SolverVariable variable = this.rows[i];
            this.variables.setRow(variable);
            result = result + this.variables + " ";
        }
        return result;
    }
}
