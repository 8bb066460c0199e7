/*
 * Builds an immutable options map from a flat array of alternating keys and values and hands it to
 * ImmutableArrayMap together with a comparator on each key's name.
 */
package unnamed;

import java.util.Comparator;

public final class SortedBundle extends ImmutableArrayMap<OptionKey<?>, Object> implements Options {
    public static final Comparator<OptionKey<?>> KEY_COMPARATOR;
    public static final Options EMPTY;

    /**
     * Works on the caller's array in place, so the caller sees the nulled slots. Null keys pass
     * through unchanged, and value slots at odd indexes are never inspected.
     */
    public static Options create(Object... objArr) {
        int length = objArr.length;
        // Keys sit at even indexes; keys with an empty name are cleared.
        for (int i = 0; i < length; i += 2) {
            OptionKey<?> optionKey = (OptionKey) objArr[i];
            if (optionKey != null && optionKey.getKey().isEmpty()) {
                objArr[i] = null;
            }
        }
        return new SortedBundle(objArr, KEY_COMPARATOR);
    }

    public SortedBundle(Object[] objArr, Comparator<OptionKey<?>> comparator) {
        super(objArr, comparator);
    }

    public SortedBundle(Object[] objArr) {
        super(objArr);
    }

    static {
        KEY_COMPARATOR = Comparator.comparing(OptionKey::getKey);
        EMPTY = Options.builder().build();
    }
}
