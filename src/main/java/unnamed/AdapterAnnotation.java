/*
 * Runtime-visible annotation for types and fields that carries a class reference in value and a
 * nullSafe flag, true by default.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterAnnotation {
    boolean nullSafe() default true;

    Class<?> value();
}
