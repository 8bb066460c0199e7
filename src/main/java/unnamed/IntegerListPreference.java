package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IntegerListPreference extends ObservableValue {
    public final List<Integer> defaultValue;

    public IntegerListPreference(StringListSource<?> store, String key, List<Integer> defaultValue) {
        super(store, key);
        this.defaultValue = defaultValue;
    }

    // Stored as comma-separated integers; any parse failure falls back to the default.
    @Override
    public List<Integer> loadIntegers() {
        Iterable parts;
        String stored = getStore().get().getString(getKey(), null);
        // A missing key returns the default without attempting a parse.
        if (stored != null) {
            parts = aga.c0(stored, new String[]{","}, false, 0, 6, null);
        } else {
            parts = null;
        }
        try {
            if (parts != null) {
                Collection<Integer> values = new ArrayList<>(yk1.throws__2(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    // One unparsable part aborts the whole loop, so the entire list is discarded
                    // rather than keeping the entries already parsed.
                    values.add(Integer.parseInt(part));
                }
                List list = fl1.U(values);
                if (list != null) {
                    return list;
                }
            }
            return fl1.U(this.defaultValue);
        } catch (Exception e) {
            return fl1.U(this.defaultValue);
        }
    }

    public void saveIntegers(List<Integer> value) {
        getStore().get().putString(getKey(), fl1.y(value, ",", null, null, 0, null, null, 62, null));
    }

    @Override
    public void saveIntegers(Object value) {
        // Untyped overload; any value that is not a List fails here with ClassCastException.
        saveIntegers((List) value);
    }
}
