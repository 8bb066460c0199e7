/*
 * Method annotation kept at runtime, so reflection can read its max age, content type and
 * parameter list.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(
        value = RetentionPolicy.RUNTIME
)
@Target(
        ElementType.METHOD
)
public @interface CacheHeader {
    long maxAgeSecs() default -1L;

    String contentType() default "";

    String[] params() default {};
}
