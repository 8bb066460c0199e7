/*
 * Annotation retained at runtime so reflection can read it, giving a field or method one required
 * name plus optional alternates.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String value();
    // Defaults to an empty array, never null.
    String[] alternate() default {};
}
