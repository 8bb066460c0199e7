/*
 * Gathers values per reflected field of one target object, then writes each field's group in a
 * single step. addValue appends to a PendingValues list, which is created on the first value seen
 * for a field. apply turns each list into an array of the recorded element type and writes it into
 * the target, handling string-keyed groups first.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

public final class FieldValueCollector {
    public final Map<Field, PendingValues> fieldValues = ArrayMap2.create();
    public final Map<String, PendingValues> stringFields = ArrayMap2.create();
    public final Object target;

    public FieldValueCollector(Object target) {
        this.target = target;
    }

    /**
     * The first call for a field fixes its element type; a later call with a different type is
     * rejected by checkArgument in PendingValues.add.
     */
    public void addValue(Field field, Class<?> type, Object value) {
        PendingValues pendingValues = this.fieldValues.get(field);
        if (pendingValues == null) {
            pendingValues = new PendingValues(type);
            this.fieldValues.put(field, pendingValues);
        }
        pendingValues.add(type, value);
    }

    public void apply() {
        // String-keyed values go straight into the target, which is then a map
        for (Map.Entry<String, PendingValues> entry : this.stringFields.entrySet()) {
            ((Map) this.target).put(entry.getKey(), entry.getValue().build());
        }
        // Each field gets one write holding the whole array, not one write per added value.
        for (Map.Entry<Field, PendingValues> entry2 : this.fieldValues.entrySet()) {
            FieldWriter.write(entry2.getKey(), this.target, entry2.getValue().build());
        }
    }

    public static class PendingValues {
        public final Class<?> type;
        public final ArrayList<Object> values;

        public PendingValues(Class<?> type) {
            this.type = type;
            this.values = new ArrayList<>();
        }

        public void add(Class<?> type, Object value) {
            // The comparison is by identity, so a subclass or superclass of the stored type does
            // not match.
            Requirements.checkArgument(type == this.type);
            this.values.add(value);
        }

        public Object build() {
            // The collected list becomes an array whose element type is the stored class.
            return TypedArrays.toArray(this.values, this.type);
        }
    }
}
