package unnamed;

import java.util.Arrays;

public final class ObjectHelper {
    public static boolean objectsEqual(Object obj, Object obj2) {
        // Two nulls are equal. Null compared with non-null is false.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static int hash(Object... objArr) {
        // The hash depends on element order, and nulls are allowed.
        return Arrays.hashCode(objArr);
    }
}
