/*
 * Method annotation retained at runtime, so reflection can read its optional path suffix.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RouteMapping {
    // Defaults to the empty string when omitted.
    String pathSuffix() default "";
}
