/*
 * Method annotation kept at runtime, carrying a content type, parameter names and a max age in
 * seconds that defaults to -1.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.METHOD )
public @interface HttpCache
{
    String contentType() default "";

    String[] params() default {};

    long maxAgeSecs() default -1;
}
