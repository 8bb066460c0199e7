package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public interface StringListSource<T extends Preferences> {

    T get();

    default List<String> toStringList() {
        Iterable iterable = get().getAllKeys();
        // sizeOrDefault sets only the initial capacity, with 10 as the fallback; it never limits
        // how many keys are added.
        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Unchecked cast: if getAllKeys yields a non-String element, this loop throws
        // ClassCastException.
        for (String s : (Iterable<String>) iterable) {
            list.add(normalize(s));
        }
        return list;
    }

    // Hook for implementations to adjust each key; returns it unchanged by default.
    default String normalize(String s) {
        return s;
    }
}
