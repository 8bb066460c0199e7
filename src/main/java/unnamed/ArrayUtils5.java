package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayUtils5 {
    public static final <T> List<T> asList(T[] arr) {
        // A null array, or a null conversion result, falls back to CollectionsKt.emptyList().
        List<T> list = arr != null ? ArraysKt.toList(arr) : null;
        return list != null ? list : CollectionsKt.emptyList();
    }

    public static final boolean isEmpty(int[] iArr) {
        return iArr == null || iArr.length == 0;
    }
}
