package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for annotation types that holds an array of BindTarget values.
 */
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BindTargets {

    /**
     * The {@link BindTarget} values held by this annotation.
     */
    BindTarget[] value();
}
