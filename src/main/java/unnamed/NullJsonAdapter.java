/*
 * FACTORY returns null for every type, annotation set and gf5 argument, so it never provides an
 * adapter. The class adds no members of its own to rf4.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class NullJsonAdapter<T> extends rf4<T> {
    public static final rf4.for_ FACTORY = new rf4.for_() {
        @Override
        public rf4<?> for__4(Type type, Set<? extends Annotation> set, gf5 moshi) {
            return null;
        }
    };
}
