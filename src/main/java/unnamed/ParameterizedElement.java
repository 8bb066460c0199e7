/*
 * Describes a named element made of indexed entries, each with a name, annotations and a flag,
 * plus a lookup from name to index.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.lang.annotation.Annotation;
import java.util.List;

public interface ParameterizedElement {
    int indexOf(String name);

    ParameterizedElement withOffset(int offset);

    ResultBase getTypeInfo();

    String getName();

    boolean hasFlag(int index);

    int getSize();

    /**
     * Defaults: no annotations, not inline and not deprecated, unless an implementer overrides
     * them.
     */
    default List<Annotation> getAnnotations() {
        return CollectionsKt.emptyList();
    }

    String getNameAt(int index);

    default boolean isInline() {
        return false;
    }

    default boolean isDeprecated() {
        return false;
    }

    List<Annotation> getAnnotationsAt(int index);
}
