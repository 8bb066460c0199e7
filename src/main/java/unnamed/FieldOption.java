/*
 * Runtime-retained annotation with an ignore flag and a name whose default is a single NUL
 * character.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldOption {
    public boolean ignore() default false;
    public String name() default "\0";
}
