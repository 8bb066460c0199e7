/*
 * Runtime-visible method annotation with two flags: override, off by default, and
 * allowChildLookups, on by default.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)

public @interface MethodOptions {
    boolean override() default false;
    boolean allowChildLookups() default true;
}
