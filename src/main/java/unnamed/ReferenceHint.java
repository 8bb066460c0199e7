/*
 * Runtime-visible annotation on types and annotation types, inherited by subclasses, carrying a
 * reference strength that defaults to Weak.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ReferenceHint {

    ReferenceStrength references() default ReferenceStrength.Weak;
}
