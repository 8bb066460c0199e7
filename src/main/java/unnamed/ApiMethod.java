/*
 * Runtime method annotation carrying call options: data binding, a time-zone parameter name, a
 * required permission (READ_CONTENT by default) and parameter names.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiMethod {

    boolean bindData() default false;

    String timeZoneParam() default "";

    PermissionType.Permission2 requiredPriviledge() default PermissionType.Permission2.READ_CONTENT;

    String[] params() default {};

}
