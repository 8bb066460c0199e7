/*
 * Runtime-retained meta-annotation, placed only on annotation types, naming a TargetType subclass
 * that reflection can read back.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface BindTarget {
    Class<? extends TargetType> value();
}
