/*
 * Runtime-visible annotation for fields, carrying one string value that falls back to the literal
 * "##default" when omitted.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldAlias2 {
    String value() default "##default";
}
