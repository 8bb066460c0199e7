/*
 * Annotation kept at runtime on types that names a flag and says whether it starts enabled and can
 * be changed; both of these default to true.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface FeatureFlag {
    boolean enableByDefault() default true;

    String value();

    boolean writable() default true;
}
