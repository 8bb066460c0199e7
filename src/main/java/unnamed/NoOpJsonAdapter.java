/*
 * Holds only a factory. Its create method ignores the type, annotations and registry and returns
 * null for every request.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class NoOpJsonAdapter<T> extends JsonAdapter<T> {

    // Factory that never supplies an adapter.
    final static public JsonAdapter.AdapterFactory FACTORY = new JsonAdapter.AdapterFactory() {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Registry moshi) {
            return null;
        }
    };
}
