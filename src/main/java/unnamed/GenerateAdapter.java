/*
 * Annotation kept at runtime and included in documentation, with one required flag,
 * generateAdapter.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface GenerateAdapter {
    boolean generateAdapter();
}
