/*
 * Keeps a list of integers in a string store under one key. get reads the list back, and
 * saveIntegers writes it, which handleValue calls for each incoming value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class IntegerListPreference extends ObservableValue {
    public final List<Integer> defaultValue;

    public IntegerListPreference(StringListSource<?> store, String key, List<Integer> defaultValue) {
        super(store, key);
        this.defaultValue = defaultValue;
    }

    // Stored as comma-separated integers; any parse failure falls back to the default.
    @Override
    public List<Integer> get() {
        Iterable parts;
        // A missing key yields null here, so the default list is returned below.
        String stored = getStore().get().getString(getKey(), null);
        if (stored != null) {
            parts = StringsKt.split(stored, new String[]{","}, false, 0);
        } else {
            parts = null;
        }
        // If any element fails to parse, the whole read falls back to the default, as with the
        // empty element from an empty or "1,,2" stored value; "3,5" gives [3, 5].
        try {
            if (parts != null) {
                Collection<Integer> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    values.add(Integer.parseInt(part));
                }
                List list = CollectionsKt.toList(values);
                if (list != null) {
                    return list;
                }
            }
            return CollectionsKt.toList(this.defaultValue);
        } catch (Exception e) {
            return CollectionsKt.toList(this.defaultValue);
        }
    }

    public void saveIntegers(List<Integer> value) {
        // Joins with commas and no prefix, suffix or limit, matching the comma split in get.
        getStore().get().putString(getKey(), CollectionsKt.joinToString(value, ",", "", "", -1, "...", null));
    }

    @Override
    public void handleValue(Object value) {
        saveIntegers((List) value);
    }
}
