/*
 * Field annotation kept at runtime that carries an array of entries, each pairing a class
 * reference with a string key, for lookup by reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeDefinitions {
    TypeDefinition[] typeDefinitions();

    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface TypeDefinition {
        Class<?> ref();
        String key();
    }
}
