/*
 * Holds a sparse row of float coefficients keyed by LinearVariable id, stored in three parallel
 * arrays that form a singly linked list through nextIndices. The list runs from head in ascending
 * id order. Insertions reuse freed slots (marked with id -1) or double the arrays. Each insert
 * raises the variable's usageCount and calls addToRow on system, while each removal lowers the
 * count and may call removeFromRow. Every traversal stops after size steps as well as at -1, and
 * updateFromRow combines getVariableValue, removeVariable and addVariableValue to substitute
 * another row into this one.
 */
package unnamed;

import java.util.Arrays;

public class WeightedVariableRow implements LinearRow.RowVariables {
    /**
     * Coefficients strictly inside (-EPSILON, EPSILON), that is with a magnitude under 0.001, are
     * treated as zero by addVariableValue.
     */
    public static float EPSILON = 1e-3f;

    public final LinearRow system;
    public final VariableCache variableCache;

    public int size = 0;
    /**
     * The current length of all three arrays; it doubles, for example from 8 to 16, when no free
     * slot is left.
     */
    public int capacity = 8;
    public LinearVariable lastVariable = null;

    /**
     * variableIds[i] is the id stored in slot i, or -1 once removeVariable frees that slot.
     * nextIndices[i] is the slot that follows i in list order, or -1 at the end of the list.
     */
    public int[] variableIds = new int[capacity];
    public int[] nextIndices = new int[capacity];
    public float[] values = new float[capacity];

    /**
     * head is the slot of the lowest-id entry, or -1 when the row is empty. While full is false,
     * tail is the highest slot handed out so far; once full, removals move it onto the freed slot
     * so the next insert can reuse that slot.
     */
    public int head = -1;
    public int tail = -1;

    public boolean full = false;

    public WeightedVariableRow(LinearRow system, VariableCache variableCache) {
        this.system = system;
        this.variableCache = variableCache;
    }

    @Override
    public float valueAt(int index) {
        // Walks index steps along the list; an index outside 0..size-1 gives 0.
        for (
                int nextIndex = head, n = 0;
                nextIndex != -1 && n < this.size;
                nextIndex = this.nextIndices[nextIndex], ++n
        ) {
            if (n == index) return values[nextIndex];
        }
        return 0;
    }

    @Override
    public float updateFromRow(LinearRow anotherLinearRow, boolean removeFromRows) {
        // Substitution: if this row holds x at 2 and the other row's variable is x with terms y:3
        // and z:1, x is removed, y:6 and z:2 are merged in through addVariableValue, and 2 is
        // returned.
        float value = getVariableValue(anotherLinearRow.variable);
        removeVariable(anotherLinearRow.variable, removeFromRows);
        LinearRow.RowVariables variables = anotherLinearRow.variables;
        int size = variables.getSize();
        for (int i = 0; i < size; ++i) {
            LinearVariable v = variables.getVariable(i);
            this.addVariableValue(v, value * variables.getVariableValue(v), removeFromRows);
        }
        return value;
    }

    @Override
    public final float removeVariable(LinearVariable v, boolean removeFromCache) {
        if (lastVariable == v) {
            lastVariable = null;
        }
        if (this.head == -1) {
            return 0;
        }
        for (
                int previous = -1, nextIndex = head, n = 0;
                nextIndex != -1 && n < this.size;
                previous = nextIndex, nextIndex = this.nextIndices[nextIndex], ++n
        ) {
            if (variableIds[nextIndex] == v.id) {
                // Unlinks the entry by pointing head or the predecessor past it; the slot's value
                // stays readable for the return below.
                if (nextIndex == head) {
                    head = nextIndices[nextIndex];
                } else {
                    nextIndices[previous] = nextIndices[nextIndex];
                }

                if (removeFromCache) {
                    v.removeFromRow(system);
                }
                --v.usageCount;
                --size;

                // Marking the slot -1 lets the free-slot scan in the add methods find it; when
                // full, tail is moved here so the next insert reuses the slot directly.
                variableIds[nextIndex] = -1;
                if (full) {
                    tail = nextIndex;
                }
                return values[nextIndex];
            }
        }
        // For an absent variable nothing changes and 0 is returned, the same as for an empty row.
        return 0;
    }

       @Override
    public void divideAll(float denominator) {
        // Float division does not throw, so a denominator of 0 turns the coefficients into
        // infinities or NaN.
        for (int nextIndex = head, n = 0;
             nextIndex != -1 && n < this.size;
             nextIndex = this.nextIndices[nextIndex], ++n) {
            values[nextIndex] /= denominator;
        }
    }

    @Override
    public final void clear() {
        // Detaches each listed variable from system, then resets head, tail, full and size so the
        // list reads as empty.
        for (int nextIndex = head, n = 0;
             nextIndex != -1 && n < this.size;
             nextIndex = this.nextIndices[nextIndex], ++n) {
            LinearVariable v = this.variableCache.variablesById[variableIds[nextIndex]];
            if (v != null) {
                v.removeFromRow(system);
            }
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public final void addVariable(LinearVariable variable, float value) {
        // A zero coefficient means removal, which also calls removeFromRow because removeFromCache
        // is passed as true.
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }

        // The first entry always goes into slot 0; tail advances by one unless full is already
        // set.
        if (head == -1) {
            head = 0;
            values[0] = value;
            variableIds[0] = variable.id;
            nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(system);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int insertAt;
        int previous = -1;

        // Track the last entry with a smaller id; the list is kept ordered by id.
        for (
                int nextIndex = head, n = 0;
                nextIndex != -1 && n < this.size;
                nextIndex = this.nextIndices[nextIndex], ++n
        ) {
            int indexId = variableIds[nextIndex];
            // An existing entry has its value overwritten, not summed, and its usageCount and row
            // registration are left untouched.
            if (indexId == variable.id) {
                values[nextIndex] = value;
                return;
            }
            if (indexId < variable.id) {
                previous = nextIndex;
            }
        }

        // Picks a slot: tail + 1 while not full; when full, the freed slot at tail if there is
        // one, otherwise a position past the end.
        insertAt = tail + 1;
        if (full) {
            if (variableIds[tail] == -1) {
                insertAt = tail;
            } else {
                insertAt = variableIds.length;
            }
        }

        // If that position is past the end but fewer slots than the array length are in use, the
        // first slot with id -1 is taken instead.
        if (insertAt >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    insertAt = i;
                    break;
                }
            }
        }

        // No free slot: with 8 slots all in use, insertAt becomes 8, the arrays grow to 16, and
        // tail is set to 7 and then advances to 8 below.
        if (insertAt >= variableIds.length) {
            insertAt = variableIds.length;
            capacity *= 2;
            full = false;
            tail = insertAt - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[insertAt] = variable.id;
        values[insertAt] = value;

        // Linking after previous keeps ascending id order; with no smaller id, the entry becomes
        // the new head.
        if (previous != -1) {
            nextIndices[insertAt] = nextIndices[previous];
            nextIndices[previous] = insertAt;

        } else {
            nextIndices[insertAt] = head;
            head = insertAt;
        }
        variable.usageCount++;
        variable.addToRow(system);

        size++;
        if (!full) {
            tail++;
        }
        // full is set once every slot is in use or tail has run past the array end, and tail is
        // then clamped to the last slot.
        if (size >= variableIds.length) {
            full = true;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final float getVariableValue(LinearVariable variable) {
        // Linear scan that returns 0 for an absent variable, so an absent variable and a zero
        // coefficient look the same to callers.
        for (
                int nextIndex = head, n = 0;
                nextIndex != -1 && n < this.size;
                nextIndex = this.nextIndices[nextIndex], ++n
        ) {
            if (variableIds[nextIndex] == variable.id) {
                return values[nextIndex];
            }
        }
        return 0;
    }

    @Override
    public boolean hasVariable(LinearVariable v) {
        if (this.head == -1) {
            return false;
        }
        for (
                int nextIndex = head, n = 0;
                nextIndex != -1 && n < this.size;
                nextIndex = this.nextIndices[nextIndex], ++n
        ) {
            if (variableIds[nextIndex] == v.id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public LinearVariable getVariable(int index) {
        for (
                int nextIndex = head, n = 0;
                nextIndex != -1 && n < this.size;
                nextIndex = this.nextIndices[nextIndex], ++n
        ) {
            if (n == index) {
                // Slots hold only ids, so the LinearVariable is looked up in variableCache; an
                // index outside 0..size-1 gives null.
                return variableCache.variablesById[variableIds[nextIndex]];
            }
        }
        return null;
    }

    @Override
    public void addVariableValue(LinearVariable variable, float value, boolean forceRemovalIfNegligible) {
        // Negligible values are ignored.
        if (value > -EPSILON && value < EPSILON) {
            return;
        }

        if (this.head == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(this.system);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }

        int insertAt;
        int previous = -1;
        for (
                int nextIndex = head, n = 0;
                nextIndex != -1 && n < this.size;
                nextIndex = this.nextIndices[nextIndex], ++n
        ) {
            int indexId = variableIds[nextIndex];
            if (indexId == variable.id) {
                // Adds to the existing coefficient. For example, 0.5 plus -0.4995 gives about
                // 0.0005, which is below EPSILON, so it becomes 0 and the entry is unlinked.
                float amount = values[nextIndex] + value;
                if (amount > -EPSILON && amount < EPSILON) {
                    amount = 0;
                }
                values[nextIndex] = amount;
                if (amount == 0) {
                    if (nextIndex == head) {
                        this.head = nextIndices[nextIndex];
                    } else {
                        nextIndices[previous] = nextIndices[nextIndex];
                    }
                    // forceRemovalIfNegligible only controls the removeFromRow call; usageCount
                    // and size drop either way.
                    if (forceRemovalIfNegligible) {
                        variable.removeFromRow(system);
                    }
                    if (full) {
                        tail = nextIndex;
                    }
                    variable.usageCount--;
                    size--;
                }
                return;
            }
            if (indexId < variable.id) {
                previous = nextIndex;
            }
        }

        // Slot selection, growth and linking follow the same rules as in addVariable.
        insertAt = tail + 1;
        if (full) {
            if (variableIds[tail] == -1) {
                insertAt = tail;
            } else {
                insertAt = variableIds.length;
            }
        }

        if (insertAt >= variableIds.length && size < variableIds.length) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    insertAt = i;
                    break;
                }
            }
        }

        if (insertAt >= variableIds.length) {
            insertAt = variableIds.length;
            capacity *= 2;
            full = false;
            tail = insertAt - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[insertAt] = variable.id;
        values[insertAt] = value;
        if (previous != -1) {
            nextIndices[insertAt] = nextIndices[previous];
            nextIndices[previous] = insertAt;
        } else {
            nextIndices[insertAt] = head;
            head = insertAt;
        }
        ++variable.usageCount;
        variable.addToRow(system);
        ++size;
        if (!full) {
            ++tail;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public void negate() {
        // Flips the sign of each coefficient in place; list order and size are unchanged.
        for (
                int nextIndex = head, n = 0;
                nextIndex != -1 && n < this.size;
                nextIndex = nextIndices[nextIndex], ++n
        ) {
            values[nextIndex] *= -1;
        }
    }

    @Override
    public String toString() {
        String result = "";

        // Lists entries in ascending id order as " -> value : variable", resolving each id through
        // variableCache.
        for (
                int nextIndex = head, n = 0;
                nextIndex != -1 && n < this.size;
                nextIndex = this.nextIndices[nextIndex], ++n
        ) {
            result += " -> ";
            result += values[nextIndex] + " : ";
            result += variableCache.variablesById[variableIds[nextIndex]];
        }
        return result;
    }
}
