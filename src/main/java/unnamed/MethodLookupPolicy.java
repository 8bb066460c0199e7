/*
 * Runtime-retained method annotation with two flags: child lookups default to allowed, override
 * defaults to off.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodLookupPolicy {
    boolean allowChildLookups() default true;

    boolean override() default false;
}
