/*
 * Predicate pair that decides whether a given field or a whole class is skipped.
 */
package unnamed;

public interface SerializationExclusion {

    boolean shouldSkipField(FieldDescriptor f);

    boolean shouldSkipClass(Class<?> clazz);
}
