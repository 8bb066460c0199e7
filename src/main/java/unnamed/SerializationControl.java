/*
 * A field annotation, visible at runtime, that carries two flags, deserialize and serialize, both
 * true unless set otherwise.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationControl {
    boolean deserialize() default true;

    boolean serialize() default true;
}
