/*
 * Collects named elements in registration order for the registry called name. It keeps four
 * parallel lists (names, descriptors, per-element annotations and optional flags), where index i
 * of each list describes the same element. registeredNames enforces unique names, and a separate
 * annotation list for the whole registry can be set through setAnnotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final 
class ElementRegistry
{
    public final String name;
    /**
     * Starts as an empty list and is replaced, not copied, by setAnnotations.
     */
    public List<? extends Annotation> annotations;
    public final List<String> names;
    public final Set<String> registeredNames;
    public final List<ParameterizedElement> descriptors;
    public final List<List<Annotation>> annotationLists;
    public final List<Boolean> optionalFlags;

    public ElementRegistry(String name) {
        this.name = name;
        this.annotations = CollectionsKt.emptyList();
        this.names = new ArrayList<>();
        this.registeredNames = new HashSet<>();
        this.descriptors = new ArrayList<>();
        this.annotationLists = new ArrayList<>();
        this.optionalFlags = new ArrayList<>();
    }

    public final void setAnnotations(List<? extends Annotation> annotations) {
        this.annotations = annotations;
    }

    public final List<Annotation> getAnnotations() {
        // Unchecked cast of the wildcard list; callers get the stored list itself.
        return (List<Annotation>) this.annotations;
    }

    public final List<String> getNames() {
        return this.names;
    }

    public final List<ParameterizedElement> getDescriptors() {
        return this.descriptors;
    }

    public final List<List<Annotation>> getAnnotationLists() {
        return this.annotationLists;
    }

    public final List<Boolean> getOptionalFlags() {
        return this.optionalFlags;
    }

    /**
     * Fills omitted arguments from bit flags in n2: bit 4 gives an empty annotation list, and bit
     * 8 gives isOptional false. For example, n2 = 12 applies both defaults, while n2 = 0 keeps the
     * passed values. object1 is not read.
     */
    public static void register$default(ElementRegistry registry,
    String name,
    ParameterizedElement element,
    List annotations,
    boolean isOptional,
    int n2,
    Object object1)
    {
        if ((n2 & 4) != 0) {
            annotations = CollectionsKt.emptyList();
        }
        if ((n2 & 8) != 0) {
            isOptional = false;
        }
        registry.register(name, element, annotations, isOptional);
    }

    public final void register(String name, ParameterizedElement descriptor, List<? extends Annotation> annotations, boolean isOptional) {
        // Set.add returns false for a name already present, so the four lists grow only together
        // and always stay the same length.
        if (this.registeredNames.add(name)) {
            this.names.add(name);
            this.descriptors.add(descriptor);
            this.annotationLists.add((List<Annotation>) annotations);
            this.optionalFlags.add(isOptional);
            return;
        }
        // A duplicate adds nothing to any list, and the failure message names both the element and
        // this registry.
        ErrorReporter.fail("Element with name '", name, "' is already registered in ", this.name);
    }
}
