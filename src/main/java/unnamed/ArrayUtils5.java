package unnamed;

import java.util.List;

public final class ArrayUtils5 {
    public static final <T> List<T> asList(T[] arr) {
        // A null array, or a null conversion result, falls back to xk1.final__2().
        List<T> list = arr != null ? ByteArrays.toList(arr) : null;
        return list != null ? list : xk1.final__2();
    }

    public static final boolean isEmpty(int[] iArr) {
        return iArr == null || iArr.length == 0;
    }
}
