/*
 * Marker annotation without elements for methods, fields and parameters.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD,ElementType.PARAMETER
})
public @interface MemberAnnotation {
}
